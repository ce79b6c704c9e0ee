/*
 * Maps each capture type to its default UseCaseConfig. getConfig returns null for a type with no
 * entry, and EMPTY does so for every type.
 */
package impl;

import java.util.Collections;
import java.util.Map;

// Default use case config per capture type.
public class UseCaseConfigFactory {
    /**
     * Collections.emptyMap is immutable, so EMPTY can never gain entries.
     */
    public static final UseCaseConfigFactory EMPTY = new UseCaseConfigFactory(Collections.emptyMap());
    public Map<Integer, UseCaseConfig> byCaptureType;

    public UseCaseConfigFactory(Map<Integer, UseCaseConfig> byCaptureType) {
        this.byCaptureType = byCaptureType;
    }

    public UseCaseConfig getConfig(int captureType) {
        return byCaptureType.get(captureType);
    }
}
