/*
 * Reads an option, returning the given fallback value when the option is missing.
 */
package impl;

public interface ConfigReader {
    Object retrieveOption(Object option, Object valueIfMissing);
}
