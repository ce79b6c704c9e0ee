/*
 * Finishes an animation on behalf of a PluginHost, choosing the work by kind. For kind 2 it hides
 * the action mode view of the WindowDelegate stored in host.secondary and drops that delegate's
 * fade animator. Any other kind does nothing.
 */
package appcompat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import app.plugin.PluginHost;

public class FadeListener extends AnimatorListenerAdapter {
    public PluginHost host;
    public int kind;

    public FadeListener(PluginHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 2: // the action mode view has faded out
                WindowDelegate w = (WindowDelegate) host.secondary;
                w.actionModeView.setVisibility(View.GONE);
                // Clearing the listener first stops this animator from calling back again, and
                // then fadeAnim is emptied.
                w.fadeAnim.setListener(null);
                w.fadeAnim = null;
        }
    }
}
