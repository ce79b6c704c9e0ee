/*
 * require throws IllegalArgumentException with the given message when the condition is false, and
 * otherwise does nothing.
 */
package checks;

public class Conditions {
    public static void require(String message, boolean ok) {
        if (!ok) throw new IllegalArgumentException(message);
    }
}
