/*
 * Pairs a listener with the ListenerKey that identifies it.
 */
package common;

public class ListenerHolder {
    public Object listener;
    public ListenerKey key;

    public ListenerHolder(Object listener, ListenerKey key) {
        this.listener = listener;
        this.key = key;
    }
}
