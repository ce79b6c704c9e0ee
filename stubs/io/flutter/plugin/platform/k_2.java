// Stand-in for the UI engine's second platform-view controller; records calls. k0, R, X are itself.
package io.flutter.plugin.platform;
import app.plugin.PlatformViewRequest;
import support.ResultCallback;
import systemchannels.ResizeRequest;
import systemchannels.TouchEvent;
public class k_2 extends j_2 {
    public k_2 k0 = this, X = this;
    public boolean g0;
    public boolean j(int id) { record("j", id); return false; }
    public void clearFocus(int id) { record("clearFocus", id); }
    public void setDirection(int id, int direction) { record("setDirection", id, direction); }
    public void resize(ResizeRequest request, ResultCallback callback) {
        record("resize", request.viewId, request.width, request.height);
        callback.run(request);
    }
    public void dispose(int id) { record("dispose", id); }
    public void offset(int id, double x, double y) { record("offset", id, x, y); }
    public void onTouch(TouchEvent event) { record("onTouch", event.viewId); }
    public void createLayerView(PlatformViewRequest request) { throw new UnsupportedOperationException(); }
    public long createTextureView(PlatformViewRequest request) { throw new UnsupportedOperationException(); }
}
