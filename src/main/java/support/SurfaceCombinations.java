// Plain stand-in: the full supported-combination search is not rebuilt. Each new config gets the
// first size of its sorted list; attached surfaces get no new spec.
package support;

import core.DynamicRange;
import impl.Config;
import impl.SpecSelection;
import impl.StreamSpec;
import impl.SurfaceSizeDefinition;
import android.util.Size;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurfaceCombinations {
    public int maxFrameRate;
    /**
     * A single shared instance, handed out for every format.
     */
    public SurfaceSizeDefinition sizeDefinition = new SurfaceSizeDefinition();

    public SurfaceCombinations(int maxFrameRate) {
        this.maxFrameRate = maxFrameRate;
    }

    /**
     * The format argument plays no part in the result. Every caller gets the same object, so a
     * change made through it is seen by all.
     */
    public SurfaceSizeDefinition getSizeDefinition(int format) {
        return sizeDefinition;
    }

    public SpecSelection getSuggestedSpecs(int mode, List attached, Map<Config, List<Size>> configToSizes, boolean hasVideo,
            boolean strict, boolean findMax) {
        HashMap specs = new HashMap();
        // Each config's size list must be non-empty, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        for (Map.Entry<Config, List<Size>> e : configToSizes.entrySet()) {
            specs.put(e.getKey(), new StreamSpec(e.getValue().get(0), DynamicRange.SDR, e.getKey()));
        }
        // Frame rate is maxFrameRate only when findMax is set, otherwise Integer.MAX_VALUE. For
        // example, maxFrameRate 30 gives 30 with findMax and 2147483647 without it.
        return new SpecSelection(specs, new HashMap(), findMax ? maxFrameRate : Integer.MAX_VALUE);
    }
}
