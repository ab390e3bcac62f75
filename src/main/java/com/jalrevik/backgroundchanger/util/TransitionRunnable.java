/*
 * A deferred step that fixes up the target lists of fragment transitions. run drops sharedView
 * from the main transition, collects the entering views that FragmentTransition finds for the
 * fragment, and appends them to the caller's enteringViews list. It then narrows exitingViews to
 * sharedView alone, first retargeting overlayTransition from the old exiting views to sharedView.
 * All three lists belong to the caller and are changed in place.
 */
package com.jalrevik.backgroundchanger.util;

import android.view.View;

import java.util.ArrayList;

public class TransitionRunnable implements Runnable {

    public final Object transition;
    public final TransitionImpl transitionImpl;
    public final View sharedView;
    public final androidx.fragment.app.Fragment fragment;
    public final ArrayList sharedViews;
    public final ArrayList enteringViews;
    public final ArrayList exitingViews;
    public final Object overlayTransition;

    public TransitionRunnable(Object transition, TransitionImpl transitionImpl, View sharedView, androidx.fragment.app.Fragment fragment,
                              ArrayList sharedViews, ArrayList enteringViews,
                              ArrayList exitingViews, Object overlayTransition) {
        this.transition = transition;
        this.transitionImpl = transitionImpl;
        this.sharedView = sharedView;
        this.fragment = fragment;
        this.sharedViews = sharedViews;
        this.enteringViews = enteringViews;
        this.exitingViews = exitingViews;
        this.overlayTransition = overlayTransition;
    }

    @Override
    public void run() {
        if (this.transition != null) {
            // Runs before configureEnteringExitingViews, so that call sees the transition without
            // sharedView as a target.
            this.transitionImpl.removeTarget(this.transition, this.sharedView);
            ArrayList<View> enteringViews =
                    FragmentTransition.configureEnteringExitingViews(
                            this.transitionImpl,
                            this.transition,
                            this.fragment,
                            this.sharedViews,
                            this.sharedView);
            // Appends rather than replaces, so enteringViews must be non-null whenever transition
            // is non-null.
            this.enteringViews.addAll(enteringViews);
        }
        if (this.exitingViews != null) {
            // replaceTargets must run before the clear below, because it uses the current contents
            // of exitingViews as the targets to swap out. After the clear, that list would hold
            // only sharedView.
            if (this.overlayTransition != null) {
                ArrayList<View> tempExiting = new ArrayList<>();
                tempExiting.add(this.sharedView);
                this.transitionImpl.replaceTargets(this.overlayTransition, this.exitingViews, tempExiting);
            }
            // Afterwards exitingViews holds exactly one element, sharedView, whatever it held
            // before.
            this.exitingViews.clear();
            this.exitingViews.add(this.sharedView);
        }
    }
}
