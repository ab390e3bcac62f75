/*
 * Callback that takes an Activity and returns nothing.
 */
package com.jalrevik.backgroundchanger.util;

import android.app.Activity;

public interface ActivityCallback {
   void accept(Activity activity);
}
