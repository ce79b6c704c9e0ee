/*
 * Adapts a platform ImageReader to the ImageReaderProxy interface, forwarding each call and
 * wrapping acquired Images as MediaImageProxy. The same field may instead hold a ListenerHolder,
 * which is read through getListenerHolder. The reader methods then fail with a ClassCastException,
 * so callers must use only the accessor that matches what was stored.
 */
package bridge;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;
import common.ListenerHolder;
import core.ImageProxy;
import core.MediaImageProxy;
import impl.ImageReaderProxy;
import impl.OnImageAvailableListener;
import java.util.concurrent.Executor;

// value: the ImageReader the calls go to, or a ListenerHolder.
public class ProxyHolder implements ImageReaderProxy {
    public Object value;

    public ProxyHolder(Object value) {
        this.value = value;
    }

    public ListenerHolder getListenerHolder() {
        return (ListenerHolder) value;
    }

    ImageReader reader() {
        return (ImageReader) value;
    }

    static ImageProxy wrap(Image image) {
        // The reader returns null when no image is ready, and that null is passed on instead of
        // being wrapped.
        return image == null ? null : new MediaImageProxy(image);
    }

    @Override
    public int getMaxImages() {
        return reader().getMaxImages();
    }

    @Override
    public int getFormat() {
        return reader().getImageFormat();
    }

    @Override
    public int getHeight() {
        return reader().getHeight();
    }

    @Override
    public int getWidth() {
        return reader().getWidth();
    }

    @Override
    public void clearOnImageAvailableListener() {
        // Passing null for both the listener and the handler stops further callbacks.
        reader().setOnImageAvailableListener(null, null);
    }

    @Override
    public ImageProxy acquireLatestImage() {
        return wrap(reader().acquireLatestImage());
    }

    @Override
    public ImageProxy acquireNextImage() {
        return wrap(reader().acquireNextImage());
    }

    @Override
    public void close() {
        // Closing the reader releases its images, so images wrapped earlier must not be used
        // afterwards.
        reader().close();
    }

    @Override
    public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
        // With a null handler the reader calls back on the looper of the thread that registered.
        // The callback then moves to the given executor and reports this proxy, not the platform
        // reader, to the listener.
        reader().setOnImageAvailableListener(r -> executor.execute(() -> listener.onImageAvailable(this)), null);
    }

    @Override
    public Surface getSurface() {
        return reader().getSurface();
    }
}
