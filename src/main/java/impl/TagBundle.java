/*
 * Wraps a string-keyed map of tags. EMPTY is one shared instance, so adding to its map would
 * affect every user of it.
 */
package impl;

import android.util.ArrayMap;

public class TagBundle {
    public static final TagBundle EMPTY = new TagBundle(new ArrayMap<>());
    public ArrayMap<String, Object> map;

    public TagBundle(ArrayMap<String, Object> map) {
        this.map = map;
    }
}
