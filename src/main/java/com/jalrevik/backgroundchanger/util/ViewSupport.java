/*
 * Reads a view's elevation, a call that needs API level 21 or later.
 */
package com.jalrevik.backgroundchanger.util;

import android.view.View;

public class ViewSupport {
    public static class Api21Impl {
        public static float getElevation(View view) {
            return view.getElevation();
        }
    }
}
