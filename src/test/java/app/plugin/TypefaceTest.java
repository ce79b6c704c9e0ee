/*
 * Checks that PluginHost(0, callback, executor) turns TypefaceResult values into FontCallback
 * calls run on a SerialExecutor, so a typeface (code 0) and a later failure (code -3) reach the
 * callback one at a time and in order.
 */
package app.plugin;

import static org.junit.Assert.*;

import android.graphics.Typeface;

import common.SerialExecutor;

import compat.FontCallback;

import fonts.TypefaceResult;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypefaceTest {
    @Test
    public void typefaceThenFailureInOrder() {
        List<Object> got = new ArrayList<>();
        FontCallback callback = new FontCallback() {
            public void onTypefaceRetrieved(Typeface typeface) {
                got.add(typeface);
            }

            public void onTypefaceRequestFailed(int reason) {
                got.add(reason);
            }
        };
        // The queue only collects runnables, which lets the test run each delivery by hand.
        ArrayDeque<Runnable> queued = new ArrayDeque<>();
        PluginHost host = new PluginHost(0, callback, new SerialExecutor(queued::add));
        host.onTypefaceRetrieved(new TypefaceResult(Typeface.DEFAULT, 0));
        host.onTypefaceRetrieved(new TypefaceResult(null, -3));
        // The failure is handed on only after the typeface has been delivered.
        assertEquals(1, queued.size());
        // Running the first task lets the SerialExecutor queue the next one.
        queued.poll().run();
        assertEquals(List.of(Typeface.DEFAULT), got);
        queued.poll().run();
        assertEquals(List.of(Typeface.DEFAULT, -3), got);
    }
}
