/*
 * Declares an empty type with no members.
 */
package impl;

public class SessionConfig {
}
