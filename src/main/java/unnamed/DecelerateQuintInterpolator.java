package unnamed;

import android.view.animation.Interpolator;

public final class DecelerateQuintInterpolator implements Interpolator
{
    public final int kind;

    public DecelerateQuintInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public final float getInterpolation(float f) {
        switch (this.kind) {
            default: {
                float f2 = f - 1.0f;
                return (1.0f + (f2 * f2 * f2 * f2 * f2));
            }
        }
    }
}
