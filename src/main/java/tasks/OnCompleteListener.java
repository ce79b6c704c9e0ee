/*
 * Called with the task once it completes, or straight away if it already has.
 */
package tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
