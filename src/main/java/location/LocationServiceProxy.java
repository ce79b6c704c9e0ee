/*
 * Wraps a remote location-service binder, handing BaseProxy the fixed interface descriptor when it
 * is built.
 */
package location;

import android.os.IBinder;
import binder.BaseProxy;

public class LocationServiceProxy extends BaseProxy {
    public static final String DESCRIPTOR = "location.ILocationService";

    public LocationServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
