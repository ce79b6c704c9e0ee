/*
 * Declares an empty builder type with no fields or methods.
 */
package client;

public class ClientBuilder {
}
