package com.jalrevik.backgroundchanger.util;

public class ConfigDefaults {
    /** Where a parameter's default applies. */
    public enum Scope {
        DEFAULT
    }
}
