package com.jalrevik.backgroundchanger.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LayoutInflater2 {
    /**
     * Inflates layout with the inflater of parent's context.
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
