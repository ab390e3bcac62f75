/*
 * Base for objects that host fragments. It keeps the host activity, the same object as its
 * Context, a Handler and a new FragmentManagerImpl, and leaves the host object, inflater, menu
 * invalidation and save decisions to subclasses.
 */
package com.jalrevik.backgroundchanger.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.core.util.Preconditions;

public abstract class FragmentHostCallbacks<E> extends FragmentHostBase {

    public final Activity activity;
    public final Context context;
    public final Handler handler;
    public final FragmentManagerImpl fragmentManager;

    public abstract E getHost();

    public abstract LayoutInflater getLayoutInflater();

    public abstract void invalidateOptionsMenu();

    public abstract boolean shouldSaveFragmentState(androidx.fragment.app.Fragment fragment);

    public FragmentHostCallbacks(ActivityHost activityHost) {
        this.fragmentManager = new FragmentManagerImpl();
        // The no-argument Handler binds to the Looper of the constructing thread, so construction
        // has to happen on a thread that has one.
        Handler handler2 = new Handler();
        this.activity = activityHost;
        Preconditions.checkNotNull(activityHost, "context == null");
        this.context = activityHost;
        this.handler = handler2;
    }
}
