/*
 * Provides one shared DEFAULT instance of a settings type that has no fields.
 */
package client;

public class ClientSettings {
    public static final ClientSettings DEFAULT = new ClientSettings();
}
