/*
 * Adapts the inherited platform VectorDrawable to the Drawable contract by passing drawing, alpha,
 * colour filter and opacity straight through to it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;

/**
 * Draws through the platform vector drawable it holds.
 */
public final class VectorDrawableImpl extends VectorDrawableBase {
    @Override
    public void draw(Canvas canvas) {
        // The vectorDrawable field must be assigned before any call, because this class never sets
        // it.
        vectorDrawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        vectorDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        vectorDrawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return vectorDrawable.getOpacity();
    }
}
