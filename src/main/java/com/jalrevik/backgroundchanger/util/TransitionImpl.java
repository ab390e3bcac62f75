package com.jalrevik.backgroundchanger.util;

import android.transition.Transition;
import android.view.View;

import java.util.ArrayList;

/**
 * Changes the target views of a fragment transition (an android.transition.Transition).
 */
public class TransitionImpl {
    /** Removes one target view. */
    public void removeTarget(Object transition, View view) {
        ((Transition) transition).removeTarget(view);
    }

    /** Replaces the old target views with the new ones. */
    public void replaceTargets(Object transition, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
        for (View view : oldTargets) {
            ((Transition) transition).removeTarget(view);
        }
        for (View view : newTargets) {
            ((Transition) transition).addTarget(view);
        }
    }
}
