/*
 * Runnable that adds its output to the processor's outputs list when kind is 17 or 23. Any other
 * kind does nothing.
 */
package runnables;

import processing.SurfaceOutput;
import processing.SurfaceProcessor;

public class OutputTask implements Runnable {
    public int kind;
    public SurfaceProcessor processor;
    public SurfaceOutput output;

    public OutputTask(int kind, SurfaceProcessor processor, SurfaceOutput output) {
        this.kind = kind;
        this.processor = processor;
        this.output = output;
    }

    @Override
    public void run() {
        switch (kind) {
            case 17:
            case 23:
                // Nothing deduplicates, so running the task twice adds the same output twice.
                processor.outputs.add(output);
                break;
        }
    }
}
