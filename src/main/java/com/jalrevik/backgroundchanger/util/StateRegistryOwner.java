package com.jalrevik.backgroundchanger.util;

import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle owner that also owns a saved-state registry.
 */
public interface StateRegistryOwner extends LifecycleOwner {
    StateRegistry getSavedStateRegistry();
}
