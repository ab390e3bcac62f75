/*
 * Parcels a sign-in's further data as an object with no fields: writing adds nothing to the
 * parcel, and reading back builds a fresh empty instance.
 */
package com.jalrevik.backgroundchanger.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Further data of a sign-in, parcelled as an empty object.
 */
public class AdditionalUserData implements Parcelable {
    public static final Creator<AdditionalUserData> CREATOR = new Creator<AdditionalUserData>() {
        // Reads nothing from the parcel, which matches writeToParcel writing nothing.
        public AdditionalUserData createFromParcel(Parcel parcel) {
            return new AdditionalUserData();
        }

        public AdditionalUserData[] newArray(int size) {
            return new AdditionalUserData[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
    }
}
