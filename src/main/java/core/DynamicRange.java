/*
 * Provides one shared SDR instance of a type that has no state.
 */
package core;

public class DynamicRange {
    public static final DynamicRange SDR = new DynamicRange();
}
