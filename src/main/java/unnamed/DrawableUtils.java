/*
 * Thin static wrappers that pass each argument straight to Android's theme-aware drawable
 * inflation and TypedArray calls.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class DrawableUtils {
    public static int getChangingConfigurations(TypedArray arr) {
        return arr.getChangingConfigurations();
    }

    /**
     * Builds a new drawable from the XML element at the parser's current position, letting
     * framework exceptions propagate.
     */
    public static Drawable createDrawableFromXml(Resources res, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        return Drawable.createFromXmlInner(res, parser, attrs, theme);
    }

    /**
     * Fills the given existing drawable in place from XML rather than creating one.
     */
    public static void inflateDrawable(Drawable drawable, Resources res, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        drawable.inflate(res, parser, attrs, theme);
    }
}
