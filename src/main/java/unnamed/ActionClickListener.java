package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The header icon of the subject grids (7 Litem, 8 NemItem) and of the guide (9 Rah): each code
 * closes its screen.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int code;
    public final Activity activity;

    public ActionClickListener(int code, Activity activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
