/*
 * When run, hands the stored list, held by reference rather than copied, to
 * FragmentTransition.setViewVisibility with View.INVISIBLE.
 */
package com.jalrevik.backgroundchanger.util;

import android.view.View;

import java.util.ArrayList;

public class ListDispatchRunnable implements Runnable {

    public final ArrayList items;


    public ListDispatchRunnable(ArrayList currentList) {
        this.items = currentList;
    }

    public void run() {
        FragmentTransition.setViewVisibility(this.items, View.INVISIBLE);
    }
}
