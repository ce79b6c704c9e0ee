/*
 * Tracks pending completion sources in a concurrent set, so several threads can add and remove
 * them without a lock.
 */
package common;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import tasks.TaskCompletionSource;

public class ListenerRegistry {
    // Completion sources still waiting for their call's outcome.
    public Set<TaskCompletionSource> pending = ConcurrentHashMap.newKeySet();
}
