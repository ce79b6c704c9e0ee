/*
 * Receives the outcome of a font request: the typeface on success, or an int reason on failure.
 */
package compat;

import android.graphics.Typeface;

public abstract class FontCallback {
    public abstract void onTypefaceRetrieved(Typeface typeface);

    public abstract void onTypefaceRequestFailed(int reason);
}
