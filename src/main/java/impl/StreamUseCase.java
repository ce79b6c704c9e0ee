/*
 * Lists stream use cases, and DEFAULT is the only value.
 */
package impl;

public enum StreamUseCase {
    DEFAULT
}
