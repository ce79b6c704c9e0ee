// Stand-in for the UI engine's platform-view controller; records calls. d0, R, V are itself.
package io.flutter.plugin.platform;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.l_2;
import java.util.ArrayList;
import java.util.Arrays;
import registry.ViewFactoryRegistry;
public class j_2 {
    public ArrayList calls = new ArrayList();
    public j_2 d0 = this, V = this;
    public Object R = this;
    public ViewFactoryRegistry Q = new ViewFactoryRegistry();
    public l_2 a;
    public FlutterJNI T;
    void record(Object... call) { calls.add(getClass().getSimpleName() + Arrays.asList(call)); }
    public void l(int id) { record("l", id); }
    public void o() { record("o"); }
}
