package com.jalrevik.backgroundchanger.util;

/**
 * The state a FragmentStore keeps for one active fragment record.
 */
public class FragmentStateManager {
    public final Fragment mFragment;

    public FragmentStateManager(Fragment fragment) {
        mFragment = fragment;
    }
}
