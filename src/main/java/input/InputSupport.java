/*
 * Turns off automatic stylus handwriting for a view. setAutoHandwritingEnabled exists only from
 * API 33, so callers must check the version first.
 */
package input;

import android.view.View;

public class InputSupport {
    // API 33+: the view runs its own input connection, so no stylus handwriting for it.
    public static void configure(View view) {
        view.setAutoHandwritingEnabled(false);
    }
}
