/*
 * Wraps a platform Image as an ImageProxy and forwards size queries and close to that image.
 */
package core;

import android.media.Image;
import impl.TagBundle;
import metadata.ImageInfo;

public class MediaImageProxy implements ImageProxy {
    public Image image;

    public MediaImageProxy(Image image) {
        this.image = image;
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public ImageInfo getImageInfo() {
        // Builds a new ImageInfo on each call from a null first argument, the shared empty tag
        // bundle and the image's timestamp, so no capture tags are carried.
        return new ImageInfo(null, TagBundle.EMPTY, image.getTimestamp());
    }

    @Override
    public void close() {
        image.close();
    }
}
