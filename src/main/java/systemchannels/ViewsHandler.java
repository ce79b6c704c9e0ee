/*
 * Operations that a platform-views channel hands to its handler, mostly keyed by view id. They
 * cover focus, layout direction, resize with a result callback, disposal, offset, touch,
 * surface-control queries, syncing with the native view hierarchy, and three ways to create a
 * view, one of which returns a long.
 */
package systemchannels;

import app.plugin.PlatformViewRequest;
import support.ResultCallback;

public interface ViewsHandler {
    void clearFocus(int id);

    void setDirection(int id, int direction);

    void resize(ResizeRequest request, ResultCallback callback);

    void dispose(int id);

    void offset(int id, double x, double y);

    void createView(PlatformViewRequest request);

    void onTouch(TouchEvent event);

    boolean isSurfaceControlEnabled();

    void synchronizeToNativeViewHierarchy(boolean on);

    void createLayerView(PlatformViewRequest request);

    long createTextureView(PlatformViewRequest request);
}
