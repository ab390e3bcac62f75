package com.app.util;

import com.android.volley.toolbox.DiskBasedCache;

/** Volley's disk cache in the directory the supplier gives. */
public class DiskCache extends DiskBasedCache {
    public DiskCache(CacheDirSupplier supplier) {
        super(supplier);
    }
}
