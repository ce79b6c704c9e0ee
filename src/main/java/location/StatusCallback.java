/*
 * Binder object that the location service calls into. Each incoming transaction carries one int
 * status, and that status decides how the held TaskCompletionSource's task completes.
 */
package location;

import android.os.Binder;
import android.os.Parcel;
import tasks.TaskCompletionSource;

// The service's status (0 for success) completes the source.
public class StatusCallback extends Binder {
    public Object unused;
    public TaskCompletionSource source;

    public StatusCallback(Object unused, TaskCompletionSource source) {
        this.unused = unused;
        this.source = source;
    }

    /**
     * Every transaction code is handled the same way and reported as handled. A status of 5, for
     * example, fails the task with "Location status 5". Once the task is complete, later
     * transactions change nothing.
     */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        int status = data.readInt();
        if (status == 0) {
            source.setResult(null);
        } else {
            source.setException(new IllegalStateException("Location status " + status));
        }
        return true;
    }
}
