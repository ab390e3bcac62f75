package com.jalrevik.backgroundchanger.util;

import androidx.fragment.app.FragmentManager;

/**
 * The fragment manager a FragmentHostCallbacks creates for its host; dispatchDestroy marks it
 * destroyed when the host goes.
 */
public class FragmentManagerImpl extends FragmentManager {
    public boolean destroyed;

    public void dispatchDestroy() {
        destroyed = true;
    }
}
