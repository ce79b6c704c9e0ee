/*
 * Defers a callback chosen by kind as a Runnable. With kind 11, value is delivered to a
 * FontCallback target as the retrieved typeface, and other kinds return without doing anything.
 */
package futures;

import android.graphics.Typeface;

import compat.FontCallback;

public class CallbackTask implements Runnable {
    public final int kind;
    public Object target;
    public Object value;

    public CallbackTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                ((FontCallback) target).onTypefaceRetrieved((Typeface) value);
                return;
        }
    }
}
