/*
 * Checks that several PluginHost constructors join the parts they are given, and that two
 * behaviours reach the platform: posting an ongoing notification from NotificationOptions, and
 * driving an ActionMode.Callback through SupportActionMode on invalidate and finish. Each test
 * builds real Android objects, hands them to PluginHost, then inspects those objects, their
 * shadows or primary and secondary.
 */
package app.plugin;

import static android.app.Notification.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import actionmode.*;
import android.animation.*;
import android.app.*;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import api.ApiClient;
import appcompat.WindowDelegate;
import binding.ChannelBinding;
import callbacks.ActionModeCallbackWrapper;
import client.*;
import embedding.EngineBinding;
import geolocator.NotificationOptions;
import handlers.ChannelHandler;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import loading.LoadSource;
import menu.MenuModel;
import model.ModelState;
import notification.NotificationBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import shared.IconResource;
import support.InputHost;
import viewcompat.ViewSupport;
import vision.*;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showNotificationPostsTheOptions() {
        var nm = shadowOf(app.getSystemService(NotificationManager.class));
        var on = new NotificationOptions("On", "Text", new IconResource("ic_launcher", "mipmap"), true, 0xff00ff00);
        PluginHost host = new PluginHost(app, on);
        host.showNotification(on, true);
        var n = nm.getNotification(75415);
        assertEquals("On", n.extras.getCharSequence(EXTRA_TITLE));
        assertEquals("Text", n.extras.getCharSequence(EXTRA_TEXT));
        // Looks up the launcher icon by name; requiring a non-zero id keeps the icon checks from
        // passing on a missing resource.
        int launcher = app.getResources().getIdentifier("ic_launcher", "mipmap", app.getPackageName());
        assertNotEquals(0, launcher);
        assertEquals(launcher, n.icon);
        assertEquals(FLAG_ONGOING_EVENT, n.flags & FLAG_ONGOING_EVENT);
        assertEquals(0xff00ff00, n.color);
        assertEquals("geolocator_channel_01", n.getChannelId());
        // false only updates the builder; text cut to 5120, unknown icon falls back to ic_launcher, ongoing cleared
        var off = new NotificationOptions("Off", "x".repeat(6000), new IconResource("no", "mipmap"), false, null);
        host.showNotification(off, false);
        assertEquals(5120, ((NotificationBuilder) host.secondary).text.length());
        // The posted object is unchanged, so the call with false posted nothing new.
        assertSame(n, nm.getNotification(75415));
        host.showNotification(off, true);
        n = nm.getNotification(75415);
        assertEquals("Off", n.extras.getCharSequence(EXTRA_TITLE));
        assertEquals(launcher, n.icon);
        assertEquals(0, n.flags & FLAG_ONGOING_EVENT);
    }

    @Test
    public void constructorsJoinTheirParts() {
        View view = new EditText(app);
        InputHost input = new InputHost();
        PluginHost h = new PluginHost(view, app.getSystemService(InputMethodManager.class), input);
        // The view-and-input constructor turns off automatic handwriting on the view and registers
        // the host itself as the InputHost's listener.
        assertFalse(view.isAutoHandwritingEnabled());
        assertSame(h, input.listener);
        h = new PluginHost(new LoadSource());
        assertTrue(h.primary instanceof LoadSource && h.secondary instanceof ModelState);
        h = new PluginHost(new VisionConfig());
        assertTrue(h.primary instanceof VisionConfig && h.secondary instanceof VisionState && VisionRuntime.initialized);
        h = new PluginHost(app, 20);
        var client = (ApiClient) h.primary;
        assertTrue(client.api == ApiClient.API && client.settings == ClientSettings.DEFAULT);
        assertEquals("mlkit:vision", client.options.name);
        assertEquals(-1L, ((AtomicLong) h.secondary).get());
        h = new PluginHost("name", new ClientBuilder(), new ClientKey());
        // == on the string holds only if the constructor keeps the very literal it was passed.
        assertTrue(h.primary instanceof ClientBuilder && h.secondary == "name");
        ChannelBinding channel = new ChannelBinding();
        h = new PluginHost(new EngineBinding(), channel);
        // The binding constructor installs a ChannelHandler on the channel that points back to
        // this host.
        assertSame(h, ((ChannelHandler) channel.handler).host);
    }

    /**
     * Test activity that is also the action-mode callback; seen logs each mode and menu it is
     * handed so the test can check which wrappers reach it and in what order, and told records the
     * activity's own finished notice.
     */
    public static class Host extends Activity implements ActionMode.Callback {
        ArrayList<Object> seen = new ArrayList<>();
        boolean told;

        public void onActionModeFinished(ActionMode m) { told = true; }
        public boolean onCreateActionMode(ActionMode m, Menu menu) { return true; }
        public boolean onPrepareActionMode(ActionMode m, Menu menu) {
            menu.add("Copy");
            return seen.add(m) && seen.add(menu);
        }
        public boolean onActionItemClicked(ActionMode m, MenuItem item) { return false; }
        public void onDestroyActionMode(ActionMode m) { seen.add(m); }
    }

    @Test
    public void invalidateAndFinishReachTheCallback() {
        Host a = Robolectric.buildActivity(Host.class).setup().get();
        ViewGroup content = a.findViewById(android.R.id.content);
        View bar = new View(a);
        content.addView(bar);
        // A minimal window delegate: the activity's content view serves as sub-decor and a plain
        // child view as the action-mode bar that finish should fade out.
        WindowDelegate w = new WindowDelegate();
        w.window = a.getWindow();
        w.subDecor = content;
        w.actionModeView = bar;
        MenuModel menu = new MenuModel(a);
        SupportActionMode mode = new SupportActionMode(menu, new PluginHost(11, new ActionModeCallbackWrapper(a, a), w));
        // The delegate must point at the mode so that finish can clear it.
        w.actionMode = mode;
        mode.invalidate();
        mode.invalidate();
        var fm = (FrameworkActionMode) a.seen.get(0);
        // Two invalidations give seen = [wrapper, menu, wrapper, menu]: the same
        // FrameworkActionMode wrapping mode, and the same menu object both times.
        assertTrue(fm.mode == mode && a.seen.get(2) == fm && a.seen.get(3) == a.seen.get(1));
        // Each prepare adds one "Copy", so two items exist; index 1 is the one added by the second
        // invalidate.
        assertEquals("Copy", menu.getItem(1).getTitle());
        // an earlier fade still runs
        boolean[] cancelled = {false};
        View old = new View(a);
        w.fadeAnim = ViewSupport.animate(old);
        w.fadeAnim.alpha(0f);
        w.fadeAnim.setListener(new AnimatorListenerAdapter() {
            public void onAnimationCancel(Animator x) { cancelled[0] = true; }
        });
        old.animate().start();
        // finish must cancel the old fade, call onDestroyActionMode (the fifth entry in seen),
        // clear the delegate's mode and tell the activity.
        mode.finish();
        assertTrue(a.seen.get(4) == fm && cancelled[0] && w.actionMode == null && a.told);
        // The bar's new fade runs on the main looper; once it ends, the bar is hidden and fully
        // transparent and the delegate has dropped its animator.
        shadowOf(a.getMainLooper()).runToEndOfTasks();
        assertTrue(bar.getVisibility() == View.GONE && bar.getAlpha() == 0f && w.fadeAnim == null);
    }
}
