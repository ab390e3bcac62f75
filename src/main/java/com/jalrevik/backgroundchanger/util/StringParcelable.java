/*
 * Carries one string through a Parcel: writeToParcel writes it and CREATOR rebuilds an instance
 * through the Parcel constructor, which reads it back with a single readString.
 */
package com.jalrevik.backgroundchanger.util;

import android.os.Parcel;
import android.os.Parcelable;

public class StringParcelable implements Parcelable {
    public static final Creator<StringParcelable> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel) {
            return new StringParcelable(parcel);
        }

        public Object[] newArray(int i) {
            return new StringParcelable[i];
        }
    };
    public String value;

    public int describeContents() {
        return 0;
    }

    /**
     * The only constructor reads from a Parcel, so value comes back exactly as written, null
     * included.
     */
    public StringParcelable(Parcel parcel) {
        this.value = parcel.readString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.value);
    }
}
