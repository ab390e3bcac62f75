package com.jalrevik.backgroundchanger.util;

/**
 * Applies options to Glide while it is set up.
 */
public interface OptionsApplier {
}
