// Stand-in for the UI engine's platform-view delegate.
package io.flutter.plugin.platform;
import io.flutter.view.l_2;
public interface h_2 {
    boolean j(int id);
    void o();
    void l(int id);
    void a(l_2 listener);
}
