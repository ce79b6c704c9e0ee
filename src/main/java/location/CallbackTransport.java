/*
 * Extends Binder so it can be handed to the service as a callback object, and it stores the holder
 * exactly as given.
 */
package location;

import android.os.Binder;
import bridge.ProxyHolder;

// The binder the service reports locations to; holder carries the listener's ListenerHolder.
public class CallbackTransport extends Binder {
    public ProxyHolder holder;

    public CallbackTransport(ProxyHolder holder) {
        this.holder = holder;
    }
}
