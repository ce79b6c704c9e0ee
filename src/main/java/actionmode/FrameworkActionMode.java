/*
 * Exposes a SupportActionMode through the platform ActionMode API. Title, subtitle and custom view
 * calls read and write the wrapped mode's public fields. The invalidate and finish calls are
 * forwarded to the mode, which passes them on to its PluginHost callback.
 */
package actionmode;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import menu.MenuWrapper;

// The framework ActionMode over a SupportActionMode.
public class FrameworkActionMode extends ActionMode {
    public Context context;
    public SupportActionMode mode;

    public FrameworkActionMode(Context context, SupportActionMode mode) {
        this.context = context;
        this.mode = mode;
    }

    public void setTitle(CharSequence t) { mode.title = t; }
    /**
     * The resource id is resolved through the held context, so the mode stores the resulting
     * string rather than the id.
     */
    public void setTitle(int id) { mode.title = context.getString(id); }
    public void setSubtitle(CharSequence t) { mode.subtitle = t; }
    public void setSubtitle(int id) { mode.subtitle = context.getString(id); }
    public void setCustomView(View v) { mode.customView = v; }
    public void invalidate() { mode.invalidate(); }
    public void finish() { mode.finish(); }
    /**
     * Every call builds a new MenuWrapper around the same MenuModel, so callers get distinct
     * wrapper objects over shared menu state.
     */
    public Menu getMenu() { return new MenuWrapper(context, mode.menu); }
    public CharSequence getTitle() { return mode.title; }
    public CharSequence getSubtitle() { return mode.subtitle; }
    public View getCustomView() { return mode.customView; }
    /**
     * Each call returns a fresh inflater tied to the held context.
     */
    public MenuInflater getMenuInflater() { return new MenuInflater(context); }
}
