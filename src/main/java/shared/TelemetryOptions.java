/*
 * Carries one name string, stored as given without checks.
 */
package shared;

public class TelemetryOptions {
    public String name;

    public TelemetryOptions(String name) {
        this.name = name;
    }
}
