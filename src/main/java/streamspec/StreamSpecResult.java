/*
 * Raw map of stream specs together with the maximum frame rate.
 */
package streamspec;

import java.util.Map;

public class StreamSpecResult {
    public Map specs;
    public int maxFrameRate;

    public StreamSpecResult(Map specs, int maxFrameRate) {
        this.specs = specs;
        this.maxFrameRate = maxFrameRate;
    }
}
