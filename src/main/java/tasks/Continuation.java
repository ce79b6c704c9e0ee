/*
 * Maps a finished Task to the next step; onSuccessTask requires the value returned to be a Task.
 */
package tasks;

public interface Continuation {
    Object then(Task task);
}
