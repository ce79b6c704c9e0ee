/*
 * Posts a notification under an int id through the system NotificationManager. Posting again with
 * the same id replaces the earlier one.
 */
package notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class Notifier {
    public Context context;

    public Notifier(Context context) {
        this.context = context;
    }

    public void notify(int id, Notification notification) {
        context.getSystemService(NotificationManager.class).notify(id, notification);
    }
}
