package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.ads.internal.client.zzbh;

/**
 * An ad load, with the loader whose listener hears how it went.
 */
public class AdLoadTask {
    public final AdLoader adLoader = new AdLoader();

    public static class AdLoader {
        public zzbh listener;
    }
}
