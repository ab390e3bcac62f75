// Stand-in for the Google Mobile Ads SDK's internal native ad view delegate creator (no ads are served here).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface zzbfv {
    Object zze(IObjectWrapper context, IObjectWrapper contentLayout, IObjectWrapper overlayLayout, int version) throws RemoteException;
}
