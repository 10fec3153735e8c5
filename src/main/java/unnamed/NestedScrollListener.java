package unnamed;

import androidx.core.widget.NestedScrollView;

public interface NestedScrollListener extends NestedScrollBase{
    /**
     * Receives nested scroll events reported by the given NestedScrollView.
     */
    void onNestedScroll(
            NestedScrollView nestedScrollView,
            int i,
            int i2,
            int i3,
            int i4,
            int i5,
            int[] iArr
    );
}
