/*
 * Builds a SurfaceConfig that carries just the format, size and stream use case passed in.
 */
package utils;

import android.util.Size;
import impl.ConfigSource;
import impl.StreamUseCase;
import impl.SurfaceConfig;
import impl.SurfaceSizeDefinition;

public class SurfaceConfigs {
    public static SurfaceConfig transform(int format, Size size, SurfaceSizeDefinition sizeDefinition, int cameraMode,
            ConfigSource source, StreamUseCase streamUseCase) {
        return new SurfaceConfig(format, size, streamUseCase);
    }
}
