// Stand-in for Firebase Remote Config: applies settings to the config, run through Tasks.call on its executor.
package com.jalrevik.backgroundchanger.util;

import java.util.concurrent.Callable;

public class ConfigSettingsCallable implements Callable<Void> {
    public final RemoteConfigManager manager;
    public final RemoteConfigSettings settings;

    public ConfigSettingsCallable(RemoteConfigManager manager, RemoteConfigSettings settings) {
        this.manager = manager;
        this.settings = settings;
    }

    @Override
    public Void call() {
        manager.settings = settings;
        return null;
    }
}
