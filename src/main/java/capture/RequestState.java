/*
 * Records whether a capture request was aborted.
 */
package capture;

public class RequestState {
    public boolean aborted;

    public RequestState(boolean aborted) {
        this.aborted = aborted;
    }
}
