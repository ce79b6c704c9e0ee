package location;

import app.plugin.PluginHost;

public class LocationApi {
    public static PluginHost shared;
}
