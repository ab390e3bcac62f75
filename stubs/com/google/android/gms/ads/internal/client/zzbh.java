// Stand-in for the Google Mobile Ads SDK's internal ad listener (no ads are served here).
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzbh {
    void zze(int errorCode) throws RemoteException;
}
