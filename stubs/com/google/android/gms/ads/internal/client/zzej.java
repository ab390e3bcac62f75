// Stand-in for the Google Mobile Ads SDK's start-up (MobileAds.initialize, inlined by the splash): a
// = start lock, c = starting, d = started, e = init lock, f = the settings it is handed (only the start listener
// is kept), g = request configuration.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.ads.zzbou;
import com.google.android.gms.internal.ads.zzcat;

public class zzej {
    private static final zzej instance = new zzej();
    public final Object a = new Object();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public final Settings f = new Settings();
    public RequestConfiguration g = new RequestConfiguration.Builder().build();

    public static zzej b() {
        return instance;
    }

    /** Binds the settings to the app; there is no ad service process to bind to, so it does nothing. */
    public void a(Context context) {
    }

    /** Runs the start-up and reports its end to the listener. */
    public void d(Context context) {
        zzcat.zze("Mobile Ads started for " + context.getPackageName() + " (stand-in: no ad network)");
        if (f.initListener != null) {
            f.initListener.run();
        }
    }

    public static class Settings {
        public Runnable initListener;

        public void zzs(Runnable initListener) throws RemoteException {
            this.initListener = initListener;
        }

        public void zzo(zzbou adapterCreator) throws RemoteException {
        }

        public void zzu(zzff parcel) throws RemoteException {
        }
    }
}
