/*
 * hasFeature does a linear, exact and case-sensitive search of the features array. callbacks is a
 * raw map with no fixed key or value types.
 */
package location;

import java.util.Arrays;
import java.util.HashMap;

// The location service, the features it offers, and the transports by listener key.
public class LocationClient {
    public LocationServiceProxy service;
    public String[] features;
    public HashMap callbacks = new HashMap();

    public LocationClient(LocationServiceProxy service, String... features) {
        this.service = service;
        // The varargs array is kept as passed, so a caller who passed an explicit array can still
        // change it later.
        this.features = features;
    }

    public boolean hasFeature(String feature) {
        return Arrays.asList(features).contains(feature);
    }

    public LocationServiceProxy getService() {
        return service;
    }
}
