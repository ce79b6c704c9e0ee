/*
 * Names location service features that a LocationClient can test with hasFeature.
 */
package features;

public class LocationFeatures {
    // The service takes location requests with a status callback (transaction 88).
    public static final String PRIMARY = "location_updates_with_status";
}
