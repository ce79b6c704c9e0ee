/*
 * Has a single constant naming capture session tables as a config source.
 */
package impl;

public enum ConfigSource {
    CAPTURE_SESSION_TABLES
}
