package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.ads.internal.client.zzce;

/**
 * Makes a native ad view delegate: with a creator, from the ads service, or as a fallback.
 */
public abstract class NativeViewFactoryBase {
    public abstract Object createDelegate(zzce creator);

    public abstract Object createNativeAdViewDelegate();

    public abstract Object createFallbackDelegate();
}
