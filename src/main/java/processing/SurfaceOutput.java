/*
 * close only sets the flag, and calling it again leaves it true.
 */
package processing;

public class SurfaceOutput {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
