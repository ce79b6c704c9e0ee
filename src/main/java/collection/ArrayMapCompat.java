/*
 * A HashMap from any key to any value, with nothing added to it.
 */
package collection;

import java.util.HashMap;

public class ArrayMapCompat extends HashMap<Object, Object> {
}
