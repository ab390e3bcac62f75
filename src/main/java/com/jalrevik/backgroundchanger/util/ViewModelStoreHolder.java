package com.jalrevik.backgroundchanger.util;

/**
 * Owns the store of view models kept for its scope.
 */
public interface ViewModelStoreHolder {
    ViewModelStorage getViewModelStore();
}
