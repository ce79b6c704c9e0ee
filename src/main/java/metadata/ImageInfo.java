/*
 * Per-image metadata: a capture result object, the TagBundle of request tags, and a timestamp that
 * getTimestamp returns as stored.
 */
package metadata;

import impl.TagBundle;

public class ImageInfo {
    public Object captureResult;
    public TagBundle tagBundle;
    public long timestamp;

    public ImageInfo(Object captureResult, TagBundle tagBundle, long timestamp) {
        this.captureResult = captureResult;
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
