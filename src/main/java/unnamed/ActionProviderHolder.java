package unnamed;

import android.view.View;

/**
 * Supplies a menu item's action view.
 */
public interface ActionProviderHolder {
    View onCreateActionView();
}
