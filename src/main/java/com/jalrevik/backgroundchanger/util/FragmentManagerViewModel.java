package com.jalrevik.backgroundchanger.util;

import java.util.LinkedHashSet;

/**
 * The fragment records kept across a host's re-creation (those that retain their instance).
 */
public class FragmentManagerViewModel {
    public final LinkedHashSet<Fragment> retainedFragments = new LinkedHashSet<>();

    public void addRetainedFragment(Fragment fragment) {
        retainedFragments.add(fragment);
    }

    public void removeRetainedFragment(Fragment fragment) {
        retainedFragments.remove(fragment);
    }
}
