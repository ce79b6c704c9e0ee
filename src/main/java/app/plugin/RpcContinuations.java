/*
 * Holds shared continuations for RPC tasks, and RESULT returns the task it is given unchanged.
 */
package app.plugin;

import tasks.Continuation;

public final class RpcContinuations {
    // Passes the resent request's reply task on as it is.
    public static final Continuation RESULT = task -> task;
}
