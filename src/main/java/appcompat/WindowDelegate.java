/*
 * Holds a window's action mode state: the subdecor, the action mode view or popup, the runnable
 * that shows the popup, the running fade animator and the current mode.
 */
package appcompat;

import actionmode.SupportActionMode;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;
import viewcompat.PropertyAnimator;

public class WindowDelegate {
    public Window window;
    public View subDecor;
    public View actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public PropertyAnimator fadeAnim;
    public SupportActionMode actionMode;

    public void onActionModeFinished() {
        Window.Callback callback = window.getCallback();
        // The window may have no callback, and then the finish notice is skipped. The mode itself
        // is passed as null.
        if (callback != null) {
            callback.onActionModeFinished(null);
        }
    }
}
