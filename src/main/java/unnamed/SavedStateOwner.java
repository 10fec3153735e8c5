/*
 * Serves as lifecycle, view model store and saved state registry owner for a ComponentOwner. The
 * lifecycle registry and saved state controller are created lazily. getLifecycle,
 * getSavedStateRegistry and getViewModelStore each call ensureInitialized first, which restores
 * saved state and enables saved state handles on the first call only. addObserver skips that step,
 * so one of those getters must run before it. getDefaultViewModelCreationExtras builds the extras
 * map for view model factories from the application, this object and the owner's arguments.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

public final class SavedStateOwner implements SavedStateRegistryOwner, ViewModelStoreOwner, LifecycleOwner {
    public final ComponentOwner owner;
    public LifecycleRegistry lifecycleRegistry;
    public SavedStateController savedStateController;
    public final ViewModelStore viewModelStore;

    public SavedStateOwner(ComponentOwner owner, ViewModelStore viewModelStore) {
        this.lifecycleRegistry = null;
        this.savedStateController = null;
        this.owner = owner;
        this.viewModelStore = viewModelStore;
    }

    public final CreationExtras getDefaultViewModelCreationExtras() {
        Context context = owner.getHostContext();
        Application application = null;
        Context applicationContext = context.getApplicationContext();
        // walk the wrapper chain until the Application is found
        while (true) {
            if (!(applicationContext instanceof ContextWrapper)) {
                break;
            }
            if (applicationContext instanceof Application) {
                application = (Application) applicationContext;
                break;
            }
            applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
        }

        CreationExtras extras = new CreationExtras(0);
        Map map = extras.map;
        if (application != null) {
            map.put(ExtraKeys.APPLICATION_KEY, application);
        }
        // This object is entered as both the view model store owner and the saved state registry
        // owner, and the arguments entry is added only when a bundle exists.
        map.put(ResourceColors.VIEW_MODEL_STORE_OWNER, this);
        map.put(ResourceColors.SAVED_STATE_REGISTRY_OWNER, this);
        Bundle bundle = owner.arguments;
        if (bundle != null) {
            map.put(ResourceColors.DEFAULT_ARGS, bundle);
        }
        return extras;
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        ensureInitialized();
        return savedStateController.savedStateRegistry;
    }

    public final void addObserver(LifecycleObserver observer) {
        // Needs one of the getters below to have run first, because lifecycleRegistry is only
        // created by ensureInitialized.
        lifecycleRegistry.addObserver(observer);
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        ensureInitialized();
        return viewModelStore;
    }

    public final void ensureInitialized() {
        // The null check on lifecycleRegistry guards all setup, so restoring and enabling handles
        // happen once. The controller is made after the registry and receives this owner.
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
            this.savedStateController = new SavedStateController(this);
            savedStateController.performRestore();
            ResourceColors.enableSavedStateHandles(this);
        }
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        ensureInitialized();
        return lifecycleRegistry;
    }
}
