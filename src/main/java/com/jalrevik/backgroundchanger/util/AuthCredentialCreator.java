/*
 * Rebuilds an AuthCredential from a safe-parcel encoded Parcel. createFromParcel reads field
 * headers up to the end offset taken from the object header. It stores each known field by its id,
 * skips any other id, and passes the seven values to the constructor. newArray supplies typed
 * arrays for the Parcelable machinery.
 */
package com.jalrevik.backgroundchanger.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzagt;

public final class AuthCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String providerId = null;
        String idToken = null;
        String accessToken = null;
        zzagt credentialData = null;
        String pendingToken = null;
        String secret = null;
        String rawNonce = null;
        // validateObjectHeader returns the offset where this object's data ends; the loop stops
        // there so fields belonging to whatever follows in the parcel are not consumed.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            char fieldId = (char) header;
            // Ids 1 to 7 match the constructor arguments in order; a field absent from the parcel
            // stays null.
            if (fieldId == 1) {
                providerId = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                idToken = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                accessToken = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 4) {
                credentialData = SafeParcelReader.createParcelable(parcel, header, zzagt.CREATOR);
            } else if (fieldId == 5) {
                pendingToken = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 6) {
                secret = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 7) {
                rawNonce = SafeParcelReader.createString(parcel, header);
            } else {
                // Unknown ids are skipped by their encoded length, so a parcel carrying extra
                // fields still reads.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that reading stopped exactly at end before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AuthCredential(providerId, idToken, accessToken, credentialData, pendingToken, secret, rawNonce);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AuthCredential[i];
    }
}
