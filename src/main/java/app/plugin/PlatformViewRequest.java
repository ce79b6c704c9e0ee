/*
 * Carries the int id and the type name of a platform view request.
 */
package app.plugin;

public class PlatformViewRequest {
    public int viewId;
    public String viewType;

    public PlatformViewRequest(int viewId, String viewType) {
        this.viewId = viewId;
        this.viewType = viewType;
    }
}
