/*
 * Holds a single handler object for a channel and has no behavior of its own.
 */
package binding;

public class ChannelBinding {
    public Object handler;
}
