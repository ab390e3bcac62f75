package com.jalrevik.backgroundchanger.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzagt;

/**
 * Rebuilds an AuthCredential from a parcel; newArray supplies typed AuthCredential arrays for
 * Parcelable.
 */
public final class AuthCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        String str2 = null;
        String str3 = null;
        zzagt credentialData = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields may arrive in any order. An id seen twice keeps its last value, and an absent id
        // leaves its variable null.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            char p = (char) header;
            if (p == 1) {
                str = SafeParcelReader.createString(parcel, header);
            } else if (p == 2) {
                str2 = SafeParcelReader.createString(parcel, header);
            } else if (p == 3) {
                str3 = SafeParcelReader.createString(parcel, header);
            } else if (p == 4) {
                credentialData = SafeParcelReader.createParcelable(parcel, header, zzagt.CREATOR);
            } else if (p == 5) {
                str4 = SafeParcelReader.createString(parcel, header);
            } else if (p == 6) {
                str5 = SafeParcelReader.createString(parcel, header);
            } else if (p == 7) {
                str6 = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows the field ids: 1 to 3 as strings, 4 as the parcelable, then 5 to
        // 7.
        return new AuthCredential(str, str2, str3, credentialData, str4, str5, str6);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AuthCredential[i];
    }
}
