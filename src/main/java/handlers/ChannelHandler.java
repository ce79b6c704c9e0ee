/*
 * Pairs a host object with an int kind.
 */
package handlers;

public class ChannelHandler {
    public Object host;
    public int kind;

    public ChannelHandler(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }
}
