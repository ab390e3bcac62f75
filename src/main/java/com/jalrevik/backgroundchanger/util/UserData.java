/*
 * A Parcelable with no state: writing puts nothing into the parcel and reading builds a new empty
 * object.
 */
package com.jalrevik.backgroundchanger.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A signed-in user's data, parcelled as an empty object.
 */
public class UserData implements Parcelable {
    public static final Creator<UserData> CREATOR = new Creator<UserData>() {
        public UserData createFromParcel(Parcel parcel) {
            return new UserData();
        }

        // Returns an array of nulls of the given size, as Parcelable creators require.
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
    }
}
