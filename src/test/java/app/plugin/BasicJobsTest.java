/*
 * Robolectric tests of PluginHost's simpler roles. They cover a cross-process lock that cannot be
 * taken twice at once, string lookup by resource name, and a toString helper built from entries.
 */
package app.plugin;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BasicJobsTest {
    /**
     * Empty nested class whose simple name heads the helper's output.
     */
    static class Target {
    }

    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void crossProcessLock() {
        PluginHost lock = PluginHost.acquireCrossProcessLock(context);
        // Held through another channel of this process: logged, no lock.
        assertNull(PluginHost.acquireCrossProcessLock(context));
        lock.releaseLock();
        // Once released, the lock can be taken again; here it is freed straight away.
        PluginHost.acquireCrossProcessLock(context).releaseLock();
    }

    @Test
    public void namedStrings() {
        PluginHost strings = new PluginHost(context, 0);
        assertEquals("Security", strings.getString("app_name"));
        assertNull(strings.getString("no_such_name"));
        // A null context is rejected when the host is built.
        assertThrows(NullPointerException.class, () -> new PluginHost((Context) null, 0));
    }

    @Test
    public void toStringHelper() {
        PluginHost helper = new PluginHost(new Target());
        helper.addFormattedEntry(1, "a");
        // Null values are kept and printed as null, and entries appear in the order they were
        // added.
        helper.addFormattedEntry(null, "b");
        assertEquals("Target{a=1, b=null}", helper.toString());
    }
}
