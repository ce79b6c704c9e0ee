/*
 * Wraps each command so that, whether it ends normally or throws, the next queued wrapper is
 * submitted. active holds the wrapper now running, or null when nothing is running.
 */
package common;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Hands tasks to the wrapped executor one at a time, each after the previous one has finished.
public class SerialExecutor implements Executor {
    public Executor executor;
    public ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(() -> {
            try {
                command.run();
            } finally {
                // The finally block keeps the chain going when a command throws; without it, later
                // tasks would never run.
                next();
            }
        });
        // Only an idle executor starts the chain here. Otherwise the new task waits for the
        // running one's finally to call next.
        if (active == null) {
            next();
        }
    }

    synchronized void next() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
