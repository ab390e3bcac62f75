/*
 * Rebuilds a SignInResult from a safe-parcel. The loop reads one field header at a time until the
 * object's end offset. It routes ids 1, 2 and 3 to the UserData, AdditionalUserData and
 * AuthCredential creators and skips any other id. Fields can arrive in any order, and any field
 * that never appears stays null in the result.
 */
package com.jalrevik.backgroundchanger.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CompositeCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Gives the parcel offset where this object ends; the loop stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        UserData userData = null;
        AdditionalUserData additionalUserData = null;
        AuthCredential authCredential = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                userData = SafeParcelReader.createParcelable(parcel, header, UserData.CREATOR);
            } else if (fieldId == 2) {
                additionalUserData = SafeParcelReader.createParcelable(parcel, header, AdditionalUserData.CREATOR);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                authCredential = SafeParcelReader.createParcelable(parcel, header, AuthCredential.CREATOR);
            }
        }
        // Checks that the read position landed exactly on the end offset after the loop.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInResult(userData, additionalUserData, authCredential);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SignInResult[i];
    }
}
