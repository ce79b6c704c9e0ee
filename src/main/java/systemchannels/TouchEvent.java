/*
 * Touch event reduced to the id of its target view.
 */
package systemchannels;

public class TouchEvent {
    public int viewId;

    public TouchEvent(int viewId) {
        this.viewId = viewId;
    }
}
