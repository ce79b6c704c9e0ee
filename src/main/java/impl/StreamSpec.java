/*
 * Describes a chosen stream by its resolution, dynamic range and implementation options, each
 * returned as stored.
 */
package impl;

import android.util.Range;
import android.util.Size;
import core.DynamicRange;

public class StreamSpec {
    /**
     * Range is immutable, so a single instance can be shared by all users.
     */
    public static final Range<Integer> FRAME_RATE_RANGE_UNSPECIFIED = new Range<>(0, 0);
    public Size resolution;
    public DynamicRange dynamicRange;
    public Config implementationOptions;

    public StreamSpec(Size resolution, DynamicRange dynamicRange, Config implementationOptions) {
        this.resolution = resolution;
        this.dynamicRange = dynamicRange;
        this.implementationOptions = implementationOptions;
    }

    public Size getResolution() {
        return resolution;
    }

    public DynamicRange getDynamicRange() {
        return dynamicRange;
    }

    public Config getImplementationOptions() {
        return implementationOptions;
    }
}
