/*
 * Fragment base whose subclasses supply only their view through createView; onCreateView forwards
 * to it and drops the saved state. The two helpers reach the host activity and start screens from
 * this fragment.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's fragments: createView builds the fragment's view.
 */
public abstract class BaseFragment extends Fragment {

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so call this
     * only while attached.
     */
    public final FragmentActivity getHostActivity() {
        return requireActivity();
    }

    public final void launch(Intent intent) {
        startActivity(intent);
    }
}
