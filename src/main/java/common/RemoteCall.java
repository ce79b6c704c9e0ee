/*
 * Takes a client and a completion source, and each implementation performs one call with them.
 */
package common;

public interface RemoteCall {
    void accept(Object client, Object completionSource);
}
