/*
 * Producer side of a single Task: setResult and setException complete it, and the first call wins.
 */
package tasks;

public class TaskCompletionSource {
    public Task task = new Task();

    public Task getTask() {
        return task;
    }

    public void setResult(Object result) {
        task.set(result, null);
    }

    public void setException(Exception exception) {
        task.set(null, exception);
    }
}
