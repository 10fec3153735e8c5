/*
 * Wraps another drawable ConstantState so that every drawable it creates is a VectorDrawableImpl
 * whose vectorDrawable field holds the delegate's new drawable; configuration and theme queries
 * pass straight to the delegate.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class WrappedConstantState extends Drawable.ConstantState {
    public final Drawable.ConstantState delegate;

    @Override
    public int getChangingConfigurations() {
        return this.delegate.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        // The cast requires the delegate to create a VectorDrawable; any other drawable type
        // raises a ClassCastException.
        VectorDrawableBase drawable = new VectorDrawableImpl();
        drawable.vectorDrawable = (VectorDrawable)this.delegate.newDrawable();
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        VectorDrawableBase drawable = new VectorDrawableImpl();
        drawable.vectorDrawable = (VectorDrawable)this.delegate.newDrawable(res);
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources res, Resources.Theme theme) {
        VectorDrawableBase drawable = new VectorDrawableImpl();
        // The resources and theme are passed only to the delegate.
        drawable.vectorDrawable = (VectorDrawable)this.delegate.newDrawable(res, theme);
        return drawable;
    }

    @Override
    public final boolean canApplyTheme() {
        return this.delegate.canApplyTheme();
    }

    public WrappedConstantState(Drawable.ConstantState delegate) {
        this.delegate = delegate;
    }
}
