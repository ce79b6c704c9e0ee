/*
 * Lets callers work with a plain framework Menu while all item state lives in the MenuModel. No
 * method adds logic or state of its own. Return values, nulls and exceptions are therefore exactly
 * what the model gives, and items added here or directly on the model are the same items.
 */
package menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

// The framework Menu over a MenuModel: every call goes to the model.
public class MenuWrapper implements Menu {
    public Context context;
    /**
     * The only store of items: size, getItem and findItem see everything added through either the
     * wrapper or the model.
     */
    public MenuModel menu;

    public MenuWrapper(Context context, MenuModel menu) {
        this.context = context;
        this.menu = menu;
    }

    /**
     * The one-argument add and addSubMenu forms leave group, id and order to the model's defaults.
     */
    public MenuItem add(CharSequence t) { return menu.add(t); }
    public MenuItem add(int t) { return menu.add(t); }
    /**
     * Arguments pass through unchanged in the order group, item id, order, title. The int title
     * forms take a string resource id.
     */
    public MenuItem add(int g, int i, int o, CharSequence t) { return menu.add(g, i, o, t); }
    public MenuItem add(int g, int i, int o, int t) { return menu.add(g, i, o, t); }
    /**
     * The SubMenu returned is the model's own object and is not wrapped in this adapter.
     */
    public SubMenu addSubMenu(CharSequence t) { return menu.addSubMenu(t); }
    public SubMenu addSubMenu(int t) { return menu.addSubMenu(t); }
    public SubMenu addSubMenu(int g, int i, int o, CharSequence t) { return menu.addSubMenu(g, i, o, t); }
    public SubMenu addSubMenu(int g, int i, int o, int t) { return menu.addSubMenu(g, i, o, t); }
    /**
     * Arguments keep the Menu order: group, id, order, caller component, specific intents, intent,
     * flags and the out array. The count returned is the model's.
     */
    public int addIntentOptions(int g, int i, int o, ComponentName c, Intent[] s, Intent in, int f, MenuItem[] out) {
        return menu.addIntentOptions(g, i, o, c, s, in, f, out);
    }
    /**
     * removeItem works by item id and removeGroup by group id, both on the model.
     */
    public void removeItem(int i) { menu.removeItem(i); }
    public void removeGroup(int g) { menu.removeGroup(g); }
    public void clear() { menu.clear(); }
    public void setGroupCheckable(int g, boolean c, boolean e) { menu.setGroupCheckable(g, c, e); }
    public void setGroupVisible(int g, boolean v) { menu.setGroupVisible(g, v); }
    public void setOptionalIconsVisible(boolean v) { menu.setOptionalIconsVisible(v); }
    public void setGroupEnabled(int g, boolean e) { menu.setGroupEnabled(g, e); }
    public boolean hasVisibleItems() { return menu.hasVisibleItems(); }
    /**
     * findItem looks up by id, while getItem looks up by position in the model.
     */
    public MenuItem findItem(int i) { return menu.findItem(i); }
    public int size() { return menu.size(); }
    public MenuItem getItem(int i) { return menu.getItem(i); }
    public void close() { menu.close(); }
    /**
     * Shortcut matching and actions are decided entirely by the model, which also includes the
     * qwerty mode set through setQwertyMode.
     */
    public boolean performShortcut(int k, KeyEvent e, int f) { return menu.performShortcut(k, e, f); }
    public boolean isShortcutKey(int k, KeyEvent e) { return menu.isShortcutKey(k, e); }
    public boolean performIdentifierAction(int i, int f) { return menu.performIdentifierAction(i, f); }
    public void setQwertyMode(boolean q) { menu.setQwertyMode(q); }
    public void setGroupDividerEnabled(boolean e) { menu.setGroupDividerEnabled(e); }
}
