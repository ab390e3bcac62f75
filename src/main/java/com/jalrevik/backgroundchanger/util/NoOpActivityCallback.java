/*
 * ActivityCallback whose accept ignores the Activity and does nothing.
 */
package com.jalrevik.backgroundchanger.util;

import android.app.Activity;

public final class NoOpActivityCallback implements ActivityCallback {
   @Override
   public void accept(Activity activity) {}
}
