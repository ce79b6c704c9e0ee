/*
 * Tests the messenger side of PluginHost under Robolectric. It covers choosing a client from a
 * binder's interface descriptor, resending a request when the reply carries the "google.messenger"
 * flag, and dropping a completed task from a ListenerRegistry. Replies travel through Handlers on
 * the main looper, so every step that waits for a reply first idles that looper.
 */
package app.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import common.ListenerRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tasks.Task;
import tasks.TaskCompletionSource;

@RunWith(RobolectricTestRunner.class)
public class MessengerTest {
    /**
     * Builds a bare Binder whose attachInterface call, with a null owner, only records the
     * descriptor, which is all the descriptor-based choice below needs.
     */
    static Binder binder(String descriptor) {
        Binder binder = new Binder();
        binder.attachInterface(null, descriptor);
        return binder;
    }

    Looper main = Looper.getMainLooper();

    @Test
    public void clientByDescriptor() throws Exception {
        Messenger messenger = new Messenger(new Handler(main));
        // Messenger equality compares binders, so this passes when the host wraps the same binder
        // in a new Messenger.
        assertEquals(messenger, new PluginHost(messenger.getBinder()).primary);
        Binder compat = binder("com.google.android.gms.iid.IMessengerCompat");
        assertSame(compat, ((MessengerCompat) new PluginHost(compat).secondary).binder);
        assertThrows(RemoteException.class, () -> new PluginHost(binder("other")));
    }

    @Test
    public void resendsWhenReplyAsksForIt() throws Exception {
        List<Bundle> received = new ArrayList<>();
        Messenger service = new Messenger(new Handler(main, m -> {
            received.add(m.getData());
            Message reply = Message.obtain();
            // The first call answers with the resend flag and the second with "done", so a correct
            // host sends exactly twice.
            reply.getData().putBoolean(received.size() == 1 ? "google.messenger" : "done", true);
            try {
                m.replyTo.send(reply);
            } catch (RemoteException e) {
                throw new AssertionError(e);
            }
            return true;
        }));
        Bundle request = new Bundle();
        MessengerRpc rpc = new MessengerRpc(service);
        PluginHost host = new PluginHost(0, rpc, request);
        Task first = rpc.send(request);
        shadowOf(main).idle();
        Task second = (Task) host.then(first);
        shadowOf(main).idle();
        // The resend must carry the original Bundle object itself, not a copy.
        assertSame(request, received.get(1));
        assertTrue(((Bundle) second.getResult()).getBoolean("done"));
        // Unchanged, nothing sent: a reply without the key, a failed task.
        assertSame(second, host.then(second));
        TaskCompletionSource failed = new TaskCompletionSource();
        failed.setException(new RemoteException());
        assertSame(failed.getTask(), host.then(failed.getTask()));
        assertEquals(2, received.size());
    }

    @Test
    public void completionLeavesPending() {
        TaskCompletionSource source = new TaskCompletionSource();
        ListenerRegistry registry = new ListenerRegistry();
        registry.pending.add(source);
        source.getTask().addOnCompleteListener(new PluginHost(0, source, registry));
        // Registering the listener alone must not remove the entry; removal waits for completion.
        assertTrue(registry.pending.contains(source));
        source.setResult(null);
        assertFalse(registry.pending.contains(source));
    }
}
