/*
 * Keeps the primary and secondary item lists together, so a single parcel read can return both.
 */
package com.jalrevik.backgroundchanger.util;

import java.util.ArrayList;

/**
 * Two lists read together from a parcel.
 */
public class ListPair {
    public final ArrayList<PrimaryItem> primaryItems;
    public final ArrayList<SecondaryItem> secondaryItems;

    public ListPair(ArrayList<PrimaryItem> primaryItems, ArrayList<SecondaryItem> secondaryItems) {
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
    }
}
