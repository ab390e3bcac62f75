/*
 * Parameter spec that fixes the scope to ConfigDefaults.Scope.DEFAULT and passes every other
 * argument to BaseParamSpec.
 */
package com.jalrevik.backgroundchanger.util;

public class ParamSpec extends BaseParamSpec {
    public ParamSpec(int id, Class<?> type, String doc, String key, int defaultValue) {
        super(id, ConfigDefaults.Scope.DEFAULT, type, doc, key, defaultValue);
    }
}
