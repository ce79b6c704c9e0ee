/*
 * Mutable box around one ImageInfo, which can be replaced through its field.
 */
package streamspec;

import metadata.ImageInfo;

public class ImageInfoHolder {
    public ImageInfo info;

    public ImageInfoHolder(ImageInfo info) {
        this.info = info;
    }
}
