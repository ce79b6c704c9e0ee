/*
 * Reports a font request failure as a Runnable, so the callback's onTypefaceRequestFailed can be
 * posted elsewhere together with its reason.
 */
package fonts;

import compat.FontCallback;

public class FailureTask implements Runnable {
    public FontCallback callback;
    public int reason;

    public FailureTask(FontCallback callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
