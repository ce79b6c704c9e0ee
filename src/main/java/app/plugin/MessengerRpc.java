/*
 * Sends a Bundle through a Messenger and returns a Task that completes with the reply's data.
 * Every call makes its own reply Messenger, so each reply is matched to its request by its handler
 * rather than by an id.
 */
package app.plugin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import tasks.Task;
import tasks.TaskCompletionSource;

public class MessengerRpc {
    public Messenger messenger;

    public MessengerRpc(Messenger messenger) {
        this.messenger = messenger;
    }

    // The reply's data, delivered to a Messenger on the main looper, completes the task.
    public Task send(Bundle data) {
        TaskCompletionSource source = new TaskCompletionSource();
        Message message = Message.obtain();
        message.setData(data);
        // The handler runs on the main looper, so the task always completes on the main thread,
        // and returning true marks the reply as handled.
        message.replyTo = new Messenger(new Handler(Looper.getMainLooper(), reply -> {
            source.setResult(reply.getData());
            return true;
        }));
        try {
            messenger.send(message);
        } catch (RemoteException e) {
            // A failed send completes the task with the RemoteException instead of throwing, so
            // callers see errors only through the task.
            source.setException(e);
        }
        return source.getTask();
    }
}
