/*
 * Stores options in a raw map. retrieveOption checks containsKey, so a key stored with a null
 * value returns null rather than the fallback.
 */
package impl;

import java.util.HashMap;

public class Config implements ConfigReader {
    public final HashMap options = new HashMap();

    public Object retrieveOption(Object option, Object valueIfMissing) {
        return options.containsKey(option) ? options.get(option) : valueIfMissing;
    }
}
