/*
 * Keeps a reference to one DualSurfaceProcessor for a callback to use.
 */
package callbacks;

import dual.DualSurfaceProcessor;

public class ProcessorHolder {
    public DualSurfaceProcessor processor;

    public ProcessorHolder(DualSurfaceProcessor processor) {
        this.processor = processor;
    }
}
