/*
 * Forwards an image-available callback chosen by kind. For kind 0 it calls the held listener with
 * host rather than with the reader passed in, so the listener sees the host's proxy. Other kinds
 * do nothing.
 */
package capture;

import impl.ImageReaderProxy;
import impl.OnImageAvailableListener;

public class ListenerTask implements OnImageAvailableListener {
    public int kind;
    public Object host;
    public Object listener;

    public ListenerTask(int kind, Object host, Object listener) {
        this.kind = kind;
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(ImageReaderProxy reader) {
        switch (kind) {
            case 0:
                ((OnImageAvailableListener) listener).onImageAvailable((ImageReaderProxy) host);
                break;
        }
    }
}
