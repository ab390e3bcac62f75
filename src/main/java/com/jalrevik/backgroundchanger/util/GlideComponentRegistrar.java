/*
 * Deprecated callback through which a module adds its components to Glide's registry builder.
 */
package com.jalrevik.backgroundchanger.util;

import android.content.Context;

import com.bumptech.glide.Glide;

@Deprecated
public interface GlideComponentRegistrar {
    void registerComponents(Context context, Glide glide,
                            RegistryBuilder registry);
}
