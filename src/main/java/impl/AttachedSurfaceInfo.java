/*
 * Records an attached surface: its surface config, image format, size, dynamic range, capture
 * types and implementation options, together with its session type, frame rate range and
 * strictFrameRate flag.
 */
package impl;

import android.util.Range;
import android.util.Size;
import core.DynamicRange;
import java.util.List;

public class AttachedSurfaceInfo {
    public SurfaceConfig surfaceConfig;
    public int imageFormat;
    public Size size;
    public DynamicRange dynamicRange;
    public List captureTypes;
    public Config implementationOptions;
    public int sessionType;
    /**
     * The raw Range type accepts any bound type. One value it can hold is
     * StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED, a range from 0 to 0.
     */
    public Range frameRateRange;
    public boolean strictFrameRate;

    public AttachedSurfaceInfo(SurfaceConfig surfaceConfig, int imageFormat, Size size, DynamicRange dynamicRange, List captureTypes,
            Config implementationOptions, int sessionType, Range frameRateRange, boolean strictFrameRate) {
        this.surfaceConfig = surfaceConfig;
        this.imageFormat = imageFormat;
        this.size = size;
        this.dynamicRange = dynamicRange;
        this.captureTypes = captureTypes;
        this.implementationOptions = implementationOptions;
        this.sessionType = sessionType;
        this.frameRateRange = frameRateRange;
        this.strictFrameRate = strictFrameRate;
    }
}
