/*
 * Abstract parcelable user type that also implements UserInfo. It holds no fields or logic and
 * only declares the getters and setters a concrete subclass must supply for identity, metadata,
 * provider data, MFA info and the zzafn response.
 */
package com.jalrevik.backgroundchanger.util;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.zzafn;

import java.util.List;

public abstract class AuthUser extends AbstractSafeParcelable implements UserInfo {
    public abstract AuthUser detachSensitiveData();

    public abstract String getDisplayName();

    public abstract String getUid();

    public abstract boolean isAnonymous();

    public abstract zzafn getResponse();

    public abstract void setMfaInfo(List<ProviderInfo> mfaInfo);

    public abstract UserMetadata getMetadata();

    public abstract List<? extends UserInfo> getProviderData();

    public abstract String zzd();

    public abstract String zze();

    public abstract List<String> zzf();

    /**
     * Returns an AuthUser that carries the given providers; whether that is this object or a new
     * one is left to the subclass.
     */
    public abstract AuthUser withProviderData(List<? extends UserInfo> providers);

    public abstract void setResponse(zzafn response);

}
