/*
 * Builds config pairs per use case for stream spec selection. It also reads whether a use case
 * asks for a strict frame rate.
 */
package streamspec;

import android.util.Range;
import core.UseCase;
import impl.StreamSpec;
import impl.UseCaseConfig;
import impl.UseCaseConfigFactory;
import java.util.HashMap;
import java.util.List;
import support.CameraManagerCompat;

public class StreamSpecs {
    // Per use case: an extended config carrying the target frame rate when one is specified, and
    // the factory's default config for its capture type.
    public static HashMap getConfigs(List useCases, UseCaseConfigFactory factory, CameraManagerCompat cameraManager, Range target) {
        // Keyed by the use case object itself, so a use case that appears twice in the list
        // overwrites its earlier pair.
        HashMap pairs = new HashMap();
        for (Object item : useCases) {
            UseCaseConfig c = ((UseCase) item).currentConfig;
            // Built from only the capture type, input format and stream use case of the current
            // config.
            UseCaseConfig extended = new UseCaseConfig(c.captureType, c.inputFormat, c.streamUseCase);
            // equals is called on the constant, so a null target counts as specified and null is
            // stored as the option.
            if (!StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED.equals(target)) {
                extended.options.put(UseCaseConfig.OPTION_TARGET_FRAME_RATE, target);
            }
            pairs.put(item, new ConfigPair(extended, factory.getConfig(c.captureType)));
        }
        return pairs;
    }

    /**
     * True only when the option holds Boolean.TRUE. A missing option falls back to FALSE, and a
     * non-Boolean value also gives false.
     */
    public static boolean checkUseCase(UseCase useCase) {
        return Boolean.TRUE.equals(useCase.currentConfig.retrieveOption(UseCaseConfig.OPTION_STRICT_FRAME_RATE, Boolean.FALSE));
    }
}
