/*
 * Holds fragment host callbacks so that release can dispatch the destroy event through their
 * fragment manager.
 */
package com.jalrevik.backgroundchanger.util;

public class PresenterHolder {
    public final FragmentHostCallbacks<?> presenter;

    public PresenterHolder(FragmentHostCallbacks<?> presenter) {
        this.presenter = presenter;
    }

    public void release() {
        this.presenter.fragmentManager.dispatchDestroy();
    }
}
