/*
 * Eases out with 1 + (x − 1)^5, so 0 maps to 0, 1 maps to 1 and 0.5 maps to 0.96875; kind never
 * changes the result.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class DecelerateQuintInterpolator implements Interpolator
{
    public final int kind;

    public DecelerateQuintInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public final float getInterpolation(float input) {
        switch (this.kind) {
            default: {
                float t = input - 1.0f;
                return (1.0f + (t * t * t * t * t));
            }
        }
    }
}
