/*
 * Throws IllegalStateException unless the calling thread's looper is the main looper; a thread
 * with no looper also fails.
 */
package utils;

import android.os.Looper;

public class Threads {
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not on the main thread");
        }
    }
}
