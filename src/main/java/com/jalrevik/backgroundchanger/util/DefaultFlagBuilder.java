/*
 * A FlagBuilder for FlagConfig whose constructor always passes false upward.
 */
package com.jalrevik.backgroundchanger.util;

public final class DefaultFlagBuilder extends FlagBuilder<FlagConfig> {
    public DefaultFlagBuilder() {
        super(false);
    }
}
