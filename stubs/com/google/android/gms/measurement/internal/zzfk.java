// Stand-in for Firebase Analytics' internal remote measurement service interface (no analytics service here).
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

import java.util.List;

public interface zzfk {
    List<zzad> a(String origin, String eventName, zzo app) throws RemoteException;

    List<zzad> I(String appId, String origin, String eventName) throws RemoteException;

    List<zznc> t(String origin, String name, boolean includeInternal, zzo app) throws RemoteException;
}
