package com.jalrevik.backgroundchanger.util;

import android.app.Activity;

/**
 * The activity that hosts a FragmentHostCallbacks.
 */
public class ActivityHost extends Activity {
}
