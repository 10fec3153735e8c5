package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * The host of a FragmentBaseActivity's fragments: carries the activity's fragment manager.
 */
public final class FragmentHost {
    public final FragmentManager fragmentManager;

    public FragmentHost(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
