package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

/**
 * A drawable backed by a platform vector drawable.
 */
public abstract class VectorDrawableBase extends Drawable {
    public VectorDrawable vectorDrawable;
}
