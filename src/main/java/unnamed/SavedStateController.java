package unnamed;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * The saved state registry of an owner, with its controller.
 */
public final class SavedStateController {
    public final SavedStateRegistryController controller;
    public final SavedStateRegistry savedStateRegistry;

    public SavedStateController(SavedStateRegistryOwner owner) {
        controller = SavedStateRegistryController.create(owner);
        savedStateRegistry = controller.getSavedStateRegistry();
    }

    /** Restores the registry with no earlier state. */
    public void performRestore() {
        controller.performRestore(null);
    }
}
