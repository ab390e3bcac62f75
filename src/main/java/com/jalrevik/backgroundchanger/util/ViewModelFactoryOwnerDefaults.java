package com.jalrevik.backgroundchanger.util;

/**
 * The creation extras of an owner that has none of its own: empty ones.
 */
public class ViewModelFactoryOwnerDefaults {
    public static ViewModelExtras getDefaultExtras(ViewModelFactoryOwner owner) {
        return new ViewModelExtras();
    }
}
