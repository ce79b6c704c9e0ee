/*
 * Declares an empty key type with no fields or methods.
 */
package client;

public class ClientKey {
}
