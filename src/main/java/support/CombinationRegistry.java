/*
 * Holds surface combination data keyed by camera id, exactly as the map is given at construction.
 */
package support;

import java.util.Map;

public class CombinationRegistry {
    public Map<String, SurfaceCombinations> byCameraId;

    public CombinationRegistry(Map<String, SurfaceCombinations> byCameraId) {
        this.byCameraId = byCameraId;
    }
}
