/*
 * Mutable holder for the current request, pending host and error consumer.
 */
package pipeline;

import capture.CaptureError;
import java.util.function.Consumer;

public class CaptureNode {
    public Object currentRequest;
    public Object pendingHost;
    public Consumer<CaptureError> errorConsumer;
}
