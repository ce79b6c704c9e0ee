/*
 * Collects notification fields and then turns them into a framework Notification through
 * Notification.Builder on the given channel. The scratch notification field carries the icon and
 * flags that callers set. build reads the icon from it and merges its flags into the result.
 */
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationBuilder {
    public Context context;
    public String channelId;
    public CharSequence title;
    public CharSequence text;
    public int priority;
    public int color;
    public PendingIntent contentIntent;
    // callers set its icon and flags
    public Notification notification = new Notification();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * Sets or clears mask bits on the scratch notification. For example, flags 0b0011 with mask
     * 0b0010 and on false gives 0b0001.
     */
    public void setFlag(int mask, boolean on) {
        if (on) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public Notification build() {
        Notification n = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(priority)
                .setColor(color)
                .setContentIntent(contentIntent)
                .build();
        // OR rather than assignment, so flags set by Notification.Builder stay alongside the
        // caller's.
        n.flags |= notification.flags;
        return n;
    }

    /**
     * Caps text at 5120 chars: a 6000-char text keeps its first 5120. Null or shorter text comes
     * back unchanged.
     */
    public static CharSequence limitLength(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }
}
