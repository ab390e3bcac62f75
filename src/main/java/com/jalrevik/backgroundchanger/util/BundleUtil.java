/*
 * Stores a binder in a bundle under the given key.
 */
package com.jalrevik.backgroundchanger.util;

import android.os.Bundle;
import android.os.IBinder;

public class BundleUtil {
    public static void putBinder(Bundle bundle, String key, IBinder binder) {
        bundle.putBinder(key, binder);
    }
}
