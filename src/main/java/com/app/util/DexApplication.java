package com.app.util;

import android.app.Application;

/**
 * Base of the app's Application. Every supported Android version loads all of the app's dex files
 * itself, so nothing is added here.
 */
public class DexApplication extends Application {
}
