/*
 * Carries a view id and the requested width and height as doubles.
 */
package systemchannels;

public class ResizeRequest {
    public int viewId;
    public double width;
    public double height;

    public ResizeRequest(int viewId, double width, double height) {
        this.viewId = viewId;
        this.width = width;
        this.height = height;
    }
}
