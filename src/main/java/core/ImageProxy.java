/*
 * Lets callers read an image's size and info and close it, whatever object holds the pixels.
 */
package core;

import metadata.ImageInfo;

public interface ImageProxy {
    int getWidth();

    int getHeight();

    ImageInfo getImageInfo();

    void close();
}
