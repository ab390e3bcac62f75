/*
 * Holds the seven parts of a sign-in credential as given and writes them as a safe parcel with
 * field ids 1 to 7, the nested web sign-in credential as field 4.
 */
package com.jalrevik.backgroundchanger.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzagt;

/**
 * A sign-in credential, parcelled as fields 1 to 7 in the order of the constructor (read back by
 * AuthCredentialCreator).
 */
public class AuthCredential extends AbstractSafeParcelable {
    /**
     * Reading goes through AuthCredentialCreator, which must use the same field ids as
     * writeToParcel.
     */
    public static final Parcelable.Creator<AuthCredential> CREATOR = new AuthCredentialCreator();
    public final String providerId;
    public final String idToken;
    public final String accessToken;
    public final zzagt webSignInCredential;
    public final String pendingToken;
    public final String secret;
    public final String rawNonce;

    public AuthCredential(String providerId, String idToken, String accessToken, zzagt webSignInCredential,
                          String pendingToken, String secret, String rawNonce) {
        this.providerId = providerId;
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.webSignInCredential = webSignInCredential;
        this.pendingToken = pendingToken;
        this.secret = secret;
        this.rawNonce = rawNonce;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Returns the position where the header starts; finishObjectHeader uses it to fill in the
        // object's total length.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null value writes no field at all, so the reader sees that id as
        // absent.
        SafeParcelWriter.writeString(parcel, 1, providerId, false);
        SafeParcelWriter.writeString(parcel, 2, idToken, false);
        SafeParcelWriter.writeString(parcel, 3, accessToken, false);
        // The flags are passed on to the nested credential's own writeToParcel.
        SafeParcelWriter.writeParcelable(parcel, 4, webSignInCredential, flags, false);
        SafeParcelWriter.writeString(parcel, 5, pendingToken, false);
        SafeParcelWriter.writeString(parcel, 6, secret, false);
        SafeParcelWriter.writeString(parcel, 7, rawNonce, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
