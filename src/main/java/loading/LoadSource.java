/*
 * Declares an empty type with no members.
 */
package loading;

public class LoadSource {
}
