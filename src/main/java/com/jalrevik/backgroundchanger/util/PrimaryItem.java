package com.jalrevik.backgroundchanger.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of a ListPair's first list, parcelled as an empty object.
 */
public class PrimaryItem implements Parcelable {
    public static final Creator<PrimaryItem> CREATOR = new Creator<PrimaryItem>() {
        public PrimaryItem createFromParcel(Parcel parcel) {
            return new PrimaryItem();
        }

        public PrimaryItem[] newArray(int size) {
            return new PrimaryItem[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
    }
}
