/*
 * Closes a screen or a dialog when its button is tapped. The kind set at construction picks how
 * target is cast, and the cast happens only on click, so a target of the wrong type throws
 * ClassCastException then, not when the listener is built.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import study.danesh.sixth.Promote;
import study.danesh.sixth.Search;

public final class BackClickListener implements View.OnClickListener {

    /**
     * Fixed at construction and never changed.
     */
    public final int kind;
    public final Object target;

    public BackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 finishes a Promote, 1 a Search; any other kind dismisses a Dialog. target must
        // match.
        switch (kind) {
            case 0:
                ((Promote) target).finish();

                break;
            case 1:
                ((Search) target).finish();
                break;
            default:
                ((Dialog) target).dismiss();
                break;
        }
    }
}
