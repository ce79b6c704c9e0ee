/*
 * Pairs a capture request id with the ImageCaptureException reported for that request.
 */
package capture;

import core.ImageCaptureException;

public class CaptureError {
    public int requestId;
    public ImageCaptureException exception;

    public CaptureError(int requestId, ImageCaptureException exception) {
        this.requestId = requestId;
        this.exception = exception;
    }
}
