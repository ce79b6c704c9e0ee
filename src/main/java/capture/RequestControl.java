/*
 * When a request finishes, the next waiting one starts on the calling thread, and an empty queue
 * ends the chain.
 */
package capture;

import java.util.ArrayDeque;

// Waiting capture requests, issued one at a time.
public class RequestControl {
    public ArrayDeque<Runnable> waiting = new ArrayDeque<>();

    public void onRequestFinished() {
        Runnable next = waiting.poll();
        if (next != null) {
            next.run();
        }
    }
}
