/*
 * Wraps the Typeface.create overload that takes a weight and an italic flag, which requires API
 * 28.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class TypefaceHelper {
    public static Typeface createTypeface(Typeface font, int weight, boolean italic) {
        return Typeface.create(font, weight, italic);
    }
}
