/*
 * Declares an empty interface with no methods.
 */
package loading;

public interface LoadHandler {
}
