/*
 * Passes the task source to StatusCallback with a null first argument, and keeps the
 * CallbackTransport alongside it.
 */
package location;

import tasks.TaskCompletionSource;

public class LocationResultCallback extends StatusCallback {
    public CallbackTransport transport;

    public LocationResultCallback(TaskCompletionSource source, CallbackTransport transport) {
        super(null, source);
        this.transport = transport;
    }
}
