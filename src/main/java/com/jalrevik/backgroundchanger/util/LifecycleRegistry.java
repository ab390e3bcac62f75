/*
 * Subclass that only adds a main-thread check and a state move that sets the current state.
 */
package com.jalrevik.backgroundchanger.util;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * androidx's LifecycleRegistry with its state move and main-thread check open to
 * FragmentLifecycleOwner.
 */
public class LifecycleRegistry extends androidx.lifecycle.LifecycleRegistry {
    public LifecycleRegistry(LifecycleOwner owner) {
        super(owner);
    }

    /**
     * Throws IllegalStateException naming methodName when the calling thread's looper is not the
     * main looper, which includes threads with no looper.
     */
    public void enforceMainThreadIfNeeded(String methodName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + methodName + " must be called on the main thread");
        }
    }

    public void moveToState(Lifecycle.State state) {
        setCurrentState(state);
    }
}
