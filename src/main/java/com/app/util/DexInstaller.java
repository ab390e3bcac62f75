package com.app.util;

import android.content.Context;

/**
 * Installs the app's secondary dex files. Android 5 (API 21) and later load them natively, so
 * there is nothing left to install.
 */
public class DexInstaller {
    public static void install(Context context) {
    }
}
