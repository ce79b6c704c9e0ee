/*
 * Pairs a typeface with the int result code of the request that produced it.
 */
package fonts;

import android.graphics.Typeface;

public class TypefaceResult {
    public Typeface typeface;
    public int result;

    public TypefaceResult(Typeface typeface, int result) {
        this.typeface = typeface;
        this.result = result;
    }
}
