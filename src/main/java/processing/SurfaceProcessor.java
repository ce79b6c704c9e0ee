/*
 * Runs work for surface outputs on the given executor. It also keeps a raw list of outputs and an
 * atomic released flag for callers to share.
 */
package processing;

import core.ProcessingException;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public class SurfaceProcessor {
    public AtomicBoolean released = new AtomicBoolean();
    public ArrayList outputs = new ArrayList();
    public Executor executor;

    public SurfaceProcessor(Executor executor) {
        this.executor = executor;
    }

    /**
     * If the executor refuses the task, onFailure runs first and then the rejection is rethrown
     * wrapped in ProcessingException. Any other exception from execute passes through and
     * onFailure does not run.
     */
    public void submit(Runnable task, Runnable onFailure) throws ProcessingException {
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            onFailure.run();
            throw new ProcessingException(e);
        }
    }
}
