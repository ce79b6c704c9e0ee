/*
 * Holds a single listener of any type in a public field.
 */
package support;

public class InputHost {
    public Object listener;
}
