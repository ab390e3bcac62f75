/*
 * Produces a delegate for a native ad view built from a content FrameLayout and an overlay
 * FrameLayout, in three ways: through a given zzce, through a dynamically loaded creator or the
 * broker's d field, and as a bare zzez fallback.
 */
package com.jalrevik.backgroundchanger.util;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzez;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbci;
import com.google.android.gms.internal.ads.zzbfr;
import com.google.android.gms.internal.ads.zzbfu;
import com.google.android.gms.internal.ads.zzbfv;
import com.google.android.gms.internal.ads.zzbty;
import com.google.android.gms.internal.ads.zzcaw;
import com.google.android.gms.internal.ads.zzcax;

public final class NativeAdViewCreator extends NativeViewFactoryBase {
    public final Context context;
    public final FrameLayout contentLayout;
    public final FrameLayout overlayLayout;
    public final zzaw clientBroker;

    public NativeAdViewCreator(zzaw clientBroker, FrameLayout contentLayout, FrameLayout overlayLayout, Context context) {
        this.clientBroker = clientBroker;
        this.contentLayout = contentLayout;
        this.overlayLayout = overlayLayout;
        this.context = context;
    }

    @Override
    public final Object createDelegate(zzce zzce) {
        return zzce.e(ObjectWrapper.wrap(this.contentLayout), ObjectWrapper.wrap(this.overlayLayout));
    }

    @Override
    public final Object createNativeAdViewDelegate() {
        // zzbci.zza runs on the context before the zzjQ flag is read; the flag then picks between
        // the dynamically loaded creator and clientBroker.d.
        zzbci.zza(this.context);
        if (((Boolean) zzba.d.c.zzb(zzbci.zzjQ)).booleanValue()) {

            try {
                // Loads the creator class by its full name through zzcax.zzb, converts it with
                // zzbfu::zzb, calls zze with the wrapped context, both wrapped layouts and a fixed
                // int, and turns the result into a delegate with zzbfr.zzbE.
                return zzbfr.zzbE(((zzbfv) zzcax.zzb(this.context, "com.google.android.gms.ads.ChimeraNativeAdViewDelegateCreatorImpl", zzbfu::zzb))
                        .zze(ObjectWrapper.wrap(this.context), ObjectWrapper.wrap(this.contentLayout), ObjectWrapper.wrap(this.overlayLayout), 233702000));
            } catch (zzcaw | RemoteException | NullPointerException throwable) {
                this.clientBroker.f = zzbty.zza(this.context);
                this.clientBroker.f.zzf(throwable, "ClientApiBroker.createNativeAdViewDelegate");
                return null;
            }
        }
        return this.clientBroker.d.zza(context, contentLayout, overlayLayout);
    }

    @Override
    public final Object createFallbackDelegate() {
        // Calls zzaw.b with the context and "native_ad_view_delegate", then returns a new zzez
        // that holds neither layout.
        zzaw.b(this.context, "native_ad_view_delegate");
        return new zzez();
    }
}
