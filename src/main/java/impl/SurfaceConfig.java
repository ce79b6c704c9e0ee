/*
 * Describes a surface by its image format, size and stream use case.
 */
package impl;

import android.util.Size;

public class SurfaceConfig {
    public int format;
    public Size size;
    public StreamUseCase streamUseCase;

    public SurfaceConfig(int format, Size size, StreamUseCase streamUseCase) {
        this.format = format;
        this.size = size;
        this.streamUseCase = streamUseCase;
    }
}
