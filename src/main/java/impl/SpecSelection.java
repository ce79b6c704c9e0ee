/*
 * Holds the outcome of choosing stream specs: raw maps for use cases and for attached surfaces,
 * plus the maximum frame rate.
 */
package impl;

import java.util.HashMap;

public class SpecSelection {
    public HashMap useCaseSpecs;
    public HashMap attachedSpecs;
    public int maxFrameRate;

    public SpecSelection(HashMap useCaseSpecs, HashMap attachedSpecs, int maxFrameRate) {
        this.useCaseSpecs = useCaseSpecs;
        this.attachedSpecs = attachedSpecs;
        this.maxFrameRate = maxFrameRate;
    }
}
