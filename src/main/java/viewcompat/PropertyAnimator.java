/*
 * Forwards alpha, cancel and listener calls to the view's own ViewPropertyAnimator while the view
 * can still be reached. Once the view has been collected, each call quietly does nothing.
 */
package viewcompat;

import android.animation.Animator;
import android.view.View;
import java.lang.ref.WeakReference;

// Weak, so that ViewSupport.animators does not keep the view alive.
public class PropertyAnimator {
    public WeakReference<View> view;

    public PropertyAnimator(View view) {
        this.view = new WeakReference<>(view);
    }

    public void alpha(float value) {
        View v = view.get();
        if (v != null) v.animate().alpha(value);
    }

    /**
     * cancel stops whatever the view's property animator is running, including an alpha started
     * through this object.
     */
    public void cancel() {
        View v = view.get();
        if (v != null) v.animate().cancel();
    }

    public void setListener(Animator.AnimatorListener listener) {
        View v = view.get();
        if (v != null) v.animate().setListener(listener);
    }
}
