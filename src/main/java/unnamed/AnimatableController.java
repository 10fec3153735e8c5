/*
 * Starts and stops an Animatable according to kind. Kind 0 calls the Animatable interface
 * directly. Every other kind casts it to AnimatedDrawableWrapper and calls that class's own start
 * and stop, so a non-zero kind needs an instance of that class.
 */
package unnamed;

import android.graphics.drawable.Animatable;

public final class AnimatableController extends ResourceColors {
    public final Animatable animatable;
    public final int kind;

    public AnimatableController(Animatable animatable, int kind) {
        this.kind = kind;
        this.animatable = animatable;
    }

    @Override
    public final void startAnimatable() {
        switch (this.kind) {
            case 0: {
                this.animatable.start();
                return;
            }
            // Any kind other than 0 ends up here, and the cast throws ClassCastException when the
            // object is not an AnimatedDrawableWrapper.
            default: {
                ((AnimatedDrawableWrapper)this.animatable).start();
            }
        }
    }

    @Override
    public final void stopAnimatable() {
        switch (this.kind) {
            default: {
                ((AnimatedDrawableWrapper)this.animatable).stop();
                return;
            }
            case 0: {
                this.animatable.stop();
            }
        }
    }
}
