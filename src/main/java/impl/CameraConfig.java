/*
 * Adds to Config the option key string for a use case config factory.
 */
package impl;

public class CameraConfig extends Config {
    public static final String OPTION_USE_CASE_CONFIG_FACTORY = "useCaseConfigFactory";
}
