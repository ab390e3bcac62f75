/*
 * Supplies a lifecycle, a saved-state registry and a view-model store, creating the
 * LifecycleRegistry and its StateRegistryController lazily. getLifecycle, getSavedStateRegistry
 * and getViewModelStore each call initLifecycle first, so whichever of them runs first builds both
 * objects.
 */
package com.jalrevik.backgroundchanger.util;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public class FragmentLifecycleOwner implements ViewModelFactoryOwner, StateRegistryOwner, ViewModelStoreHolder {

    public LifecycleRegistry lifecycleRegistry = null;
    public final ViewModelStorage savedStateRegistry;

    public StateRegistryController savedStateController = null;

    public FragmentLifecycleOwner(Fragment fragment, ViewModelStorage savedStateRegistry) {
        this.savedStateRegistry = savedStateRegistry;
    }

    /**
     * The null check makes repeated calls harmless: both objects are created together once and
     * then reused.
     */
    public void initLifecycle() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
            savedStateController = StateRegistryController.create(this);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        initLifecycle();
        return lifecycleRegistry;
    }

    @Override
    public StateRegistry getSavedStateRegistry() {
        initLifecycle();
        return savedStateController.registry;
    }

    @Override
    public ViewModelExtras getDefaultViewModelCreationExtras() {
        return ViewModelFactoryOwnerDefaults.getDefaultExtras(this);
    }

    @Override
    public ViewModelStorage getViewModelStore() {
        initLifecycle();
        return savedStateRegistry;
    }

    /**
     * Does not call initLifecycle, so one of the getters must have run first, or lifecycleRegistry
     * is still null. After its thread check, the registry moves to the target state of the event.
     */
    public void handleLifecycleEvent(Lifecycle.Event event) {
        lifecycleRegistry.enforceMainThreadIfNeeded("handleLifecycleEvent");
        lifecycleRegistry.moveToState(event.getTargetState());
    }
}
