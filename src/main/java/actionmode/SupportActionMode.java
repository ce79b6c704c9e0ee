/*
 * Holds an action mode's title, subtitle, custom view and menu. invalidate asks the PluginHost
 * callback to prepare this mode with its menu again, and finish tells the callback the mode is
 * destroyed.
 */
package actionmode;

import android.view.View;
import app.plugin.PluginHost;
import menu.MenuModel;

public class SupportActionMode {
    public CharSequence title;
    public CharSequence subtitle;
    public View customView;
    public MenuModel menu;
    public PluginHost callback;

    public SupportActionMode(MenuModel menu, PluginHost callback) {
        this.menu = menu;
        this.callback = callback;
    }

    public void invalidate() {
        callback.prepareActionMode(this, menu);
    }

    public void finish() {
        callback.onDestroyActionMode(this);
    }
}
