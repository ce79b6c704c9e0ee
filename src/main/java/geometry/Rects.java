/*
 * Turns a Rect into a Size made of its width and height, dropping the rectangle's position.
 */
package geometry;

import android.graphics.Rect;
import android.util.Size;

public class Rects {
    public static Size toSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }
}
