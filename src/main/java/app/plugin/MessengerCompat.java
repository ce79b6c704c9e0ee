/*
 * Keeps a binder reference for messenger-based calls and does nothing else with it.
 */
package app.plugin;

import android.os.IBinder;

public class MessengerCompat {
    public IBinder binder;

    public MessengerCompat(IBinder binder) {
        this.binder = binder;
    }
}
