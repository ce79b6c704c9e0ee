/*
 * Keeps a use case's current config and its attached stream spec, and builds merged configs from
 * several sources.
 */
package core;

import impl.CameraInfoInternal;
import impl.UseCaseConfig;
import impl.StreamSpec;

public class UseCase {
    public UseCaseConfig currentConfig;
    public StreamSpec attachedStreamSpec;

    public UseCase(UseCaseConfig currentConfig) {
        this.currentConfig = currentConfig;
    }

    // Options of the camera default, then the extended config, then the current one; later wins.
    public UseCaseConfig mergeConfigs(CameraInfoInternal cameraInfo, UseCaseConfig extended, UseCaseConfig cameraDefault) {
        UseCaseConfig c = currentConfig;
        // The merged config keeps the current config's capture type, input format and stream use
        // case, and only the options are merged.
        UseCaseConfig merged = new UseCaseConfig(c.captureType, c.inputFormat, c.streamUseCase);
        if (cameraDefault != null) merged.options.putAll(cameraDefault.options);
        if (extended != null) merged.options.putAll(extended.options);
        // These options are applied last, so a key set in the current config overrides both other
        // sources. Example: if the default sets targetFrameRate to 30 and the current config sets
        // it to 60, the merged config holds 60.
        merged.options.putAll(c.options);
        return merged;
    }
}
