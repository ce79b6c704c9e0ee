/*
 * Holds a raw map of view factories; it starts empty and callers fill it.
 */
package registry;

import java.util.HashMap;

public class ViewFactoryRegistry {
    public HashMap factories = new HashMap();
}
