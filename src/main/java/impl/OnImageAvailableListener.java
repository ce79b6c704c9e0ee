/*
 * Called with the reader when that reader has an image ready.
 */
package impl;

public interface OnImageAvailableListener {
    void onImageAvailable(ImageReaderProxy reader);
}
