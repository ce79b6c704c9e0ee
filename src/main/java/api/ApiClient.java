/*
 * Bundles a context, an API name, telemetry options and client settings for one client, and API
 * holds the name string of the telemetry API.
 */
package api;

import android.content.Context;
import client.ClientSettings;
import shared.TelemetryOptions;

public class ApiClient {
    public static final String API = "telemetry";
    public Context context;
    public String api;
    public TelemetryOptions options;
    public ClientSettings settings;

    public ApiClient(Context context, String api, TelemetryOptions options, ClientSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }
}
