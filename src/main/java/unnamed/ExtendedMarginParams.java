/*
 * Margin layout params carrying an extra gravity and weight; the four constructors mirror
 * MarginLayoutParams, and gravity defaults to 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedMarginParams extends ViewGroup.MarginLayoutParams {
    public int gravity = 0;
    public int weight;

    /**
     * Copies margins and gravity from another instance; weight is left at its default of 0.
     */
    public ExtendedMarginParams(ExtendedMarginParams source) {
        super(source);
        gravity = source.gravity;
    }

    public ExtendedMarginParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public ExtendedMarginParams(int childWidth, int childHeight) {
        super(childWidth, childHeight);
    }

    public ExtendedMarginParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
