// Stand-in for Firebase Auth's internal web sign-in credential (no sign-in service here); parcels as an empty object.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

public class zzagt implements Parcelable {
    public static final Creator<zzagt> CREATOR = new Creator<zzagt>() {
        public zzagt createFromParcel(Parcel parcel) {
            return new zzagt();
        }

        public zzagt[] newArray(int size) {
            return new zzagt[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
    }
}
