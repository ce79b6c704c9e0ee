/*
 * Runs a deferred close chosen by kind. With kind 4 the target must be a SurfaceOutput and is
 * closed, and any other kind does nothing.
 */
package capture;

import processing.SurfaceOutput;

public class CloseTask implements Runnable {
    public Object target;
    public int kind;

    public CloseTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((SurfaceOutput) target).close();
                break;
        }
    }
}
