/*
 * Lets a map find a listener by reference, even when the listener's own equals would match other
 * objects.
 */
package common;

import java.util.Objects;

/*
 * Keys a listener by its identity and its type name.
 */
public class ListenerKey {
    public final Object listener;
    public final String listenerType;

    public ListenerKey(Object listener, String listenerType) {
        this.listener = listener;
        this.listenerType = listenerType;
    }

    @Override
    public boolean equals(Object o) {
        // Listeners are compared with ==, so two equal but distinct listener objects get different
        // keys.
        return o instanceof ListenerKey && ((ListenerKey) o).listener == listener
                && ((ListenerKey) o).listenerType.equals(listenerType);
    }

    @Override
    public int hashCode() {
        // The identity hash is used instead of the listener's hashCode, which keeps this
        // consistent with the == test in equals.
        return Objects.hash(System.identityHashCode(listener), listenerType);
    }
}
