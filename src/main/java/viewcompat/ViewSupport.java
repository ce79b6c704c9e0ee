/*
 * Caches one PropertyAnimator per view in a weak map, so repeated animate calls on the same view
 * return the same object. A view that is collected drops out of the map.
 */
package viewcompat;

import android.view.View;
import java.util.WeakHashMap;

public class ViewSupport {
    public static WeakHashMap<View, PropertyAnimator> animators = new WeakHashMap<>();

    public static PropertyAnimator animate(View view) {
        PropertyAnimator animator = animators.get(view);
        if (animator == null) {
            animator = new PropertyAnimator(view);
            animators.put(view, animator);
        }
        return animator;
    }
}
