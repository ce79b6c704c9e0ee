/*
 * Builds a one-element list holding the capture type of a use case's current config.
 */
package metadata;

import core.UseCase;
import java.util.ArrayList;

public class CaptureTypes {
    public static ArrayList of(UseCase useCase) {
        ArrayList types = new ArrayList();
        types.add(useCase.currentConfig.getCaptureType());
        return types;
    }
}
