package com.jalrevik.backgroundchanger.util;

/**
 * A configuration parameter: its id, scope, value type, description, key and default value.
 */
public class BaseParamSpec {
    public final int id;
    public final ConfigDefaults.Scope scope;
    public final Class<?> type;
    public final String doc;
    public final String key;
    public final int defaultValue;

    public BaseParamSpec(int id, ConfigDefaults.Scope scope, Class<?> type, String doc, String key, int defaultValue) {
        this.id = id;
        this.scope = scope;
        this.type = type;
        this.doc = doc;
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
