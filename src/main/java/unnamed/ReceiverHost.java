package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The context that receivers are registered on, and the view that shows the host's state.
 */
public class ReceiverHost {
    public Context context;
    public View view;
}
