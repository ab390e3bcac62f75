package com.app.util;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/** The "volley" folder in the app's cache directory, asked for when the cache starts. */
public class CacheDirSupplier implements DiskBasedCache.FileSupplier {
    public final Context context;

    public CacheDirSupplier(Context context) {
        this.context = context;
    }

    @Override
    public File get() {
        return new File(context.getCacheDir(), "volley");
    }
}
