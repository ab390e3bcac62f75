/*
 * Rebuilds a ListPair from a parcel in SafeParcel layout: it reads field headers up to the
 * object's end offset, reads field 1 as a PrimaryItem list and field 2 as a SecondaryItem list,
 * and skips any other field.
 */
package com.jalrevik.backgroundchanger.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ListPairCreator implements Parcelable.Creator {

    public final Object[] newArray(int size) {
        return new ListPair[size];
    }

    public final Object createFromParcel(Parcel parcel) {
        // Either list stays null when its field is absent, and ListPair receives that null.
        ArrayList secondaryItems = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList primaryItems = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                primaryItems = SafeParcelReader.createTypedList(parcel, header, PrimaryItem.CREATOR);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                secondaryItems = SafeParcelReader.createTypedList(parcel, header, SecondaryItem.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ListPair(primaryItems, secondaryItems);
    }
}
