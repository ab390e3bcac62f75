package com.jalrevik.backgroundchanger.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * The views a fragment transition moves in or out.
 */
public class FragmentTransition {
    /**
     * Makes the visible views of the fragment, other than the shared ones, targets of the
     * transition (with nonExistentView, so that an empty list still targets something) and
     * returns them.
     */
    public static ArrayList<View> configureEnteringExitingViews(TransitionImpl impl, Object transition, Fragment fragment,
                                                                ArrayList<View> sharedViews, View nonExistentView) {
        ArrayList<View> views = new ArrayList<>();
        if (fragment.getView() != null) {
            addTransitioningViews(fragment.getView(), views);
        }
        if (sharedViews != null) {
            views.removeAll(sharedViews);
        }
        if (!views.isEmpty()) {
            views.add(nonExistentView);
            impl.replaceTargets(transition, new ArrayList<View>(), views);
        }
        return views;
    }

    /** Adds the view, or the visible leaves and transition groups under it. */
    public static void addTransitioningViews(View view, ArrayList<View> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup && !((ViewGroup) view).isTransitionGroup()) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                addTransitioningViews(group.getChildAt(i), views);
            }
        } else {
            views.add(view);
        }
    }

    public static void setViewVisibility(ArrayList<View> views, int visibility) {
        if (views != null) {
            for (View view : views) {
                view.setVisibility(visibility);
            }
        }
    }
}
