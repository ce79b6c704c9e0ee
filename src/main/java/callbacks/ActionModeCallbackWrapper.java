/*
 * Pairs a platform ActionMode.Callback with two caches. menus holds menu wrappers, and modes maps
 * each SupportActionMode to its single FrameworkActionMode.
 */
package callbacks;

import actionmode.FrameworkActionMode;
import actionmode.SupportActionMode;
import android.content.Context;
import android.view.ActionMode;
import collection.ArrayMapCompat;
import java.util.HashMap;

public class ActionModeCallbackWrapper {
    public Context context;
    public ActionMode.Callback callback;
    public ArrayMapCompat menus = new ArrayMapCompat();
    public HashMap<SupportActionMode, FrameworkActionMode> modes = new HashMap<>();

    public ActionModeCallbackWrapper(Context context, ActionMode.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public FrameworkActionMode getActionModeWrapper(SupportActionMode mode) {
        // computeIfAbsent returns the same wrapper on repeated calls with one mode, so the
        // callback always sees the same ActionMode object for that mode.
        return modes.computeIfAbsent(mode, m -> new FrameworkActionMode(context, m));
    }
}
