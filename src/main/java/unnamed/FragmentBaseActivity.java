package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the screens that hold fragments: a FragmentActivity whose fragmentController hands on
 * the host that owns the screen's fragment manager.
 */
public class FragmentBaseActivity extends FragmentActivity {

    public final Controller fragmentController = new Controller();

    public final OnBackPressedDispatcher getBackDispatcher() {
        return getOnBackPressedDispatcher();
    }

    /** Holds the fragment host of this activity. */
    public final class Controller {
        public final FragmentHost host = new FragmentHost(getSupportFragmentManager());
    }
}
