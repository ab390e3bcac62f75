/*
 * A Parcelable with no fields. CREATOR builds a fresh instance without reading the parcel, which
 * matches writeToParcel writing nothing.
 */
package com.jalrevik.backgroundchanger.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of a ListPair's second list, parcelled as an empty object.
 */
public class SecondaryItem implements Parcelable {
    public static final Creator<SecondaryItem> CREATOR = new Creator<SecondaryItem>() {
        public SecondaryItem createFromParcel(Parcel parcel) {
            return new SecondaryItem();
        }

        public SecondaryItem[] newArray(int size) {
            return new SecondaryItem[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * This writes no bytes. Any field written here must be read in createFromParcel in the same
     * order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
