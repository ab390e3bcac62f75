/*
 * Plays three roles, chosen by the constructor, with its three Object fields cast to whatever each
 * role needs. The no-argument form keeps fragment bookkeeping: an ordered list of added fragments
 * and a map from each fragment's who string to its state manager. In that map a null value marks a
 * slot made inactive, until removeInactiveFragments drops it. In this role host is cast to
 * FragmentManagerViewModel for retained fragments, so it must be assigned before makeActive or
 * makeInactive reach a retained fragment. The Context form builds notification-open intents, and
 * the adapter form only stores its arguments; the interstitial callbacks do nothing.
 */
package com.jalrevik.backgroundchanger.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.onesignal.NotificationOpenedReceiver;
import com.onesignal.NotificationOpenedReceiverAndroid22AndOlder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FragmentStore implements CustomEventInterstitialListener {
    /**
     * Left null by the no-argument constructor; it is the Context in the notification role.
     */
    public Object host;
    /**
     * An ArrayList of fragments, a receiver Class or an adapter, depending on the constructor.
     */
    public final Object added;
    /**
     * A HashMap from who to state manager, a receiver Class or a listener, depending on the
     * constructor.
     */
    public final Object active;

    public FragmentStore() {
        added = new ArrayList();
        active = new HashMap();
    }

    /**
     * Returns null both for an unknown who and for a slot made inactive.
     */
    public Fragment getActiveFragment(String who) {
        FragmentStateManager fragmentStateManager = ((HashMap<String, FragmentStateManager>) active).get(who);
        return fragmentStateManager != null ? fragmentStateManager.mFragment : null;
    }

    /**
     * Searches depth first. Each active fragment is matched on mWho; on a miss, its child
     * manager's store is searched recursively and the first match is returned. Null slots are
     * skipped, and null means no match anywhere.
     */
    public Fragment findFragmentByWho(String who) {
        Iterator iterator = ((HashMap)active).values().iterator();

        Fragment fragment;
        while(true) {
            FragmentStateManager stateManager;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                stateManager = (FragmentStateManager)iterator.next();
            } while(stateManager == null);

            fragment = stateManager.mFragment;
            if (!who.equals(fragment.mWho)) {
                fragment = fragment.mChildFragmentManager.mFragmentStore.findFragmentByWho(who);
            }

            if (fragment != null) {
                break;
            }
        }

        return fragment;
    }

    /**
     * Adds a null for each inactive slot, so the list is as long as the map, not as long as the
     * count of live fragments.
     */
    public List<Fragment> getActiveFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();

        for(FragmentStateManager fragmentStateManager : ((HashMap<String, FragmentStateManager>)active).values()) {
            fragments.add(fragmentStateManager != null ? fragmentStateManager.mFragment : null);
        }

        return fragments;
    }
    /**
     * Does nothing when who already has a non-null entry. An inactive null slot counts as absent,
     * so it is replaced.
     */
    public void makeActive(FragmentStateManager fragmentStateManager) {
        Fragment fragment = fragmentStateManager.mFragment;
        if (!this.containsActive(fragment.mWho)) {
            ((HashMap<String, FragmentStateManager>)this.active).put(fragment.mWho, fragmentStateManager);
            // A retain-instance change made while detached is applied to host now. The flag is
            // then cleared so the change is applied only once.
            if (fragment.mRetainInstanceChangedWhileDetached) {
                if (fragment.mRetainInstance) {
                    ((FragmentManagerViewModel)this.host).addRetainedFragment(fragment);
                } else {
                    ((FragmentManagerViewModel)this.host).removeRetainedFragment(fragment);
                }

                fragment.mRetainInstanceChangedWhileDetached = false;
            }

            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                Log.v("FragmentManager", "Added fragment to active set " + fragment);
            }

        }
    }

    /**
     * False for a missing key and for a null slot alike.
     */
    public boolean containsActive(String who) {
        return ((HashMap<String, FragmentStateManager>)this.active).get(who) != null;
    }

    /**
     * Unlike getActiveFragments, leaves null slots out.
     */
    public List<FragmentStateManager> getActiveFragmentStates() {
        ArrayList<FragmentStateManager> fragmentStateManagers = new ArrayList<>();

        for(FragmentStateManager fragmentStateManager : ((HashMap<String, FragmentStateManager>)active).values()) {
            if (fragmentStateManager != null) {
                fragmentStateManagers.add(fragmentStateManager);
            }
        }

        return fragmentStateManagers;
    }


    public FragmentStateManager getFragmentState(String who) {
        return ((HashMap<String, FragmentStateManager>)active).get(who);
    }

    /**
     * Keeps the key but maps it to null, and only logs when a non-null entry was there before.
     */
    public void makeInactive(FragmentStateManager fragmentStateManager) {
        Fragment fragment = fragmentStateManager.mFragment;
        if (fragment.mRetainInstance) {
            ((FragmentManagerViewModel)this.host).removeRetainedFragment(fragment);
        }

        if (((HashMap<String, FragmentStateManager>)this.active).put(fragment.mWho, null) != null) {
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                Log.v("FragmentManager", "Removed fragment from active set " + fragment);
            }

        }
    }

    /**
     * Callers get a copy taken under the lock, so they can iterate it while the list changes. An
     * empty list returns the shared immutable empty list instead of a copy.
     */
    public List<Fragment> getAddedFragments() {
        if (((ArrayList<Fragment>)this.added).isEmpty()) {
            return Collections.emptyList();
        } else {
            synchronized(this.added) {
                return new ArrayList<>((ArrayList)added);
            }
        }
    }

    /**
     * Adding the same fragment twice throws IllegalStateException; mAdded is set only after a
     * successful add.
     */
    public void addFragment(Fragment fragment) {
        if (((ArrayList<Fragment>)this.added).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        } else {
            synchronized(this.added) {
                ((ArrayList<Fragment>)this.added).add(fragment);
            }

            fragment.mAdded = true;
        }
    }

    /**
     * A fragment that is not in the list leaves the list unchanged, but its mAdded is still
     * cleared.
     */
    public void removeFragment(Fragment fragment) {
        synchronized(this.added) {
            ((ArrayList<Fragment>)this.added).remove(fragment);
        }

        fragment.mAdded = false;
    }

    /**
     * Drops every null-valued entry, which are the slots makeInactive left behind.
     */
    public void removeInactiveFragments() {
        ((HashMap<String, FragmentStateManager>)active).values().removeAll(Collections.singleton(null));
    }


    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdClosed() {

    }

    /**
     * The context must be non-null. The two receiver classes become the targets that the intent
     * builders read back from added and active.
     */
    public FragmentStore(final Context context) {
        Preconditions2.checkParameterIsNotNull(context, "context");
        this.host = context;
        this.added = NotificationOpenedReceiver.class;
        this.active = NotificationOpenedReceiverAndroid22AndOlder.class;
    }

    public FragmentStore(CustomEventAdapter mAdapter, CustomEventAdapter mAdapter2, MediationInterstitialListener mediationInterstitialListener) {
        this.host = mAdapter;
        this.added = mAdapter2;
        this.active = mediationInterstitialListener;
    }

    /**
     * The notification id is the request code, so each id gets its own PendingIntent.
     * FLAG_UPDATE_CURRENT replaces the extras of an existing match, and FLAG_IMMUTABLE stops
     * senders from changing the intent.
     */
    public PendingIntent createPendingIntent(final int androidNotificationId, final Intent oneSignalIntent) {
        Preconditions2.checkParameterIsNotNull(oneSignalIntent, "oneSignalIntent");
        return PendingIntent.getActivity((Context)this.host, androidNotificationId, oneSignalIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public Intent createLaunchIntent(final int androidNotificationId) {
        // SDK 23 and later use the class in added, and older versions use the class in active.
        // Both get the id extra plus SINGLE_TOP and CLEAR_TOP, so an existing instance on top is
        // reused rather than stacked.
        Intent intent = ((Build.VERSION.SDK_INT >= 23) ? buildModernIntent() : buildLegacyIntent()).putExtra("androidNotificationId", androidNotificationId).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Preconditions2.checkExpressionValueIsNotNull(intent, "intent\n            .putE\u2026Y_CLEAR_TOP\n            )");
        return intent;
    }

    public Intent buildLegacyIntent() {
        Intent intent = new Intent((Context)this.host, (Class)this.active);
        // The older path starts its receiver in a new task and document.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return intent;
    }

    public Intent buildModernIntent() {
        return new Intent((Context)this.host, (Class)this.added);
    }
}
