/*
 * Lets image code work with a reader through one interface. Callers can read its size, format and
 * image capacity, acquire images as ImageProxy, listen for new images on an executor, and close
 * it.
 */
package impl;

import android.view.Surface;
import core.ImageProxy;
import java.util.concurrent.Executor;

public interface ImageReaderProxy {
    int getMaxImages();

    int getFormat();

    int getHeight();

    int getWidth();

    void clearOnImageAvailableListener();

    ImageProxy acquireLatestImage();

    ImageProxy acquireNextImage();

    void close();

    void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor);

    Surface getSurface();
}
