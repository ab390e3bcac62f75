package com.jalrevik.backgroundchanger.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sticker of the catalogue: its file on the server ("<category folder>/<file>", under "Sticker/")
 * and the id of its category (33..53), which names its bundled drawables.
 */
public class ArtworkItem implements Parcelable {
    public final String name;
    public final int category;

    public ArtworkItem(String name, int category) {
        this.name = name;
        this.category = category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeInt(category);
    }

    public static final Creator<ArtworkItem> CREATOR = new Creator<ArtworkItem>() {
        @Override
        public ArtworkItem createFromParcel(Parcel parcel) {
            return new ArtworkItem(parcel.readString(), parcel.readInt());
        }

        @Override
        public ArtworkItem[] newArray(int size) {
            return new ArtworkItem[size];
        }
    };
}
