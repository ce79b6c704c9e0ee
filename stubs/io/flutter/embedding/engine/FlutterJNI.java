// Stand-in for the UI engine's native interface.
package io.flutter.embedding.engine;
public class FlutterJNI {
    public boolean surfaceControl;
    /**
     * Returns a field that tests set; the engine's class asks native code.
     */
    public boolean IsSurfaceControlEnabled() { return surfaceControl; }
}
