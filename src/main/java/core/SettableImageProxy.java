/*
 * Presents an image whose size and info are set from outside, while close still reaches the
 * wrapped image.
 */
package core;

import android.util.Size;
import metadata.ImageInfo;
import streamspec.ImageInfoHolder;

public class SettableImageProxy implements ImageProxy {
    public ImageProxy image;
    public Size size;
    public ImageInfoHolder info;

    public SettableImageProxy(ImageProxy image, Size size, ImageInfoHolder info) {
        this.image = image;
        this.size = size;
        this.info = info;
    }

    @Override
    public int getWidth() {
        // Width and height come from size, not from the wrapped image, so they may differ from the
        // wrapped image's dimensions.
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public ImageInfo getImageInfo() {
        // The holder's field is read on every call, so a later change to the holder shows here.
        return info.info;
    }

    @Override
    public void close() {
        image.close();
    }
}
