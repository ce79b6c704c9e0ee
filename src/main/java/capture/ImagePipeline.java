/*
 * Holds the CaptureNode that this image pipeline is built on.
 */
package capture;

import pipeline.CaptureNode;

public class ImagePipeline {
    public CaptureNode node;

    public ImagePipeline(CaptureNode node) {
        this.node = node;
    }
}
