package com.jalrevik.backgroundchanger.util;

import java.util.UUID;

/**
 * A fragment's record in a FragmentStore (not a screen's androidx Fragment): its unique id, its
 * added and retain flags, and the store of its child fragments.
 */
public class Fragment {
    public String mWho = UUID.randomUUID().toString();
    public boolean mAdded, mRetainInstance, mRetainInstanceChangedWhileDetached;
    public final ChildFragments mChildFragmentManager = new ChildFragments();

    public static class ChildFragments {
        public final FragmentStore mFragmentStore = new FragmentStore();
    }
}
