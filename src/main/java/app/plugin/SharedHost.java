package app.plugin;

/*
 * Holds two values for a callback: the processor of a capture node, or the camera and its active
 * array size while output sizes are sorted.
 */
public class SharedHost {
    public Object held;
    public Object other;

    public SharedHost(Object held, Object other) {
        this.held = held;
        this.other = other;
    }
}
