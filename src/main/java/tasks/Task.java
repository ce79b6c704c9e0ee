/*
 * One-shot future. set stores a result or an exception and passes the task to every listener
 * queued before completion. Listeners added after completion run at once on the caller's thread.
 * onSuccessTask chains a continuation, run through an executor, into a new Task, so a chain of
 * tasks completes step by step as each earlier one finishes.
 */
package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

// A result or an exception, set once; later sets are ignored.
public class Task {
    public boolean complete;
    public Object result;
    public Exception exception;
    /**
     * Set to null at completion and only touched under the lock.
     */
    ArrayList<OnCompleteListener> listeners = new ArrayList<>();

    void set(Object result, Exception exception) {
        ArrayList<OnCompleteListener> waiting;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            // The list is taken under the lock, and its listeners run after the lock is released.
            // A listener can therefore call back into this task without deadlock, and nothing can
            // join the list after it has been taken.
            waiting = listeners;
            listeners = null;
        }
        for (OnCompleteListener listener : waiting) {
            listener.onComplete(this);
        }
    }

    /**
     * True only once the task has completed without an exception; an incomplete task reports
     * false.
     */
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public Task addOnCompleteListener(OnCompleteListener listener) {
        synchronized (this) {
            // The check and the add happen under the same lock. A listener is therefore either
            // queued before set takes the list or called directly, and is never lost or run twice.
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    public Task onSuccessTask(Executor executor, Continuation continuation) {
        Task next = new Task();
        addOnCompleteListener(done -> {
            // On failure the executor and continuation are skipped, and the new task gets the same
            // exception straight away.
            if (exception != null) {
                next.set(null, exception);
                return;
            }
            // On success the continuation runs on the executor with this task. When the Task it
            // returns completes, that outcome is copied into next. A RuntimeException thrown
            // there, including a ClassCastException from a non-Task return, fails next instead.
            executor.execute(() -> {
                try {
                    ((Task) continuation.then(this)).addOnCompleteListener(t -> next.set(t.result, t.exception));
                } catch (RuntimeException e) {
                    next.set(null, e);
                }
            });
        });
        return next;
    }
}
