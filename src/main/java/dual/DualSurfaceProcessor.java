/*
 * Passes the given executor to the SurfaceProcessor constructor and adds nothing of its own.
 */
package dual;

import java.util.concurrent.Executor;
import processing.SurfaceProcessor;

public class DualSurfaceProcessor extends SurfaceProcessor {
    public DualSurfaceProcessor(Executor executor) {
        super(executor);
    }
}
