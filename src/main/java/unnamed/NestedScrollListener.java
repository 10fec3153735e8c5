/*
 * Extends NestedScrollBase with a nested-scroll callback reporting consumed and unconsumed deltas,
 * the input type and a consumed array.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public interface NestedScrollListener extends NestedScrollBase{
    void onNestedScroll(
            NestedScrollView nestedScrollView,
            int dxConsumed,
            int dyConsumed,
            int dxUnconsumed,
            int dyUnconsumed,
            int type,
            int[] consumed
    );
}
