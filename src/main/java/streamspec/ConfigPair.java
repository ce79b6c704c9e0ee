/*
 * Holds, per use case, the extended config together with the factory's default config, as built by
 * StreamSpecs.getConfigs.
 */
package streamspec;

import impl.UseCaseConfig;

public class ConfigPair {
    public UseCaseConfig extendedConfig;
    public UseCaseConfig cameraConfig;

    public ConfigPair(UseCaseConfig extendedConfig, UseCaseConfig cameraConfig) {
        this.extendedConfig = extendedConfig;
        this.cameraConfig = cameraConfig;
    }
}
