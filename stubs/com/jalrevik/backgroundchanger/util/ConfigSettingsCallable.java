// Stand-in for Firebase Remote Config: applies settings to the config, run through Tasks.call on its
// executor; the stand-in keeps no settings, so it does nothing.
package com.jalrevik.backgroundchanger.util;

import java.util.concurrent.Callable;

public class ConfigSettingsCallable implements Callable<Void> {
    public ConfigSettingsCallable(RemoteConfigManager manager, RemoteConfigSettings settings) {
    }

    @Override
    public Void call() {
        return null;
    }
}
