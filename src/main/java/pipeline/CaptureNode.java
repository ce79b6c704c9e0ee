package pipeline;
import capture.CaptureError;
import java.util.function.Consumer;
public class CaptureNode {
    public Object currentRequest, pendingHost;
    public Consumer<CaptureError> errorConsumer;
}
