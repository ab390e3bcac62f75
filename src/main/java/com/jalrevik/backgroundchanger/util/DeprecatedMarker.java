/*
 * Declares a deprecated interface that only combines GlideComponentRegistrar and OptionsApplier.
 */
package com.jalrevik.backgroundchanger.util;

@Deprecated
public interface DeprecatedMarker extends GlideComponentRegistrar, OptionsApplier {
}
