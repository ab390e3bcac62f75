/*
 * Enum of network requirement levels, each declared with an integer code from -1 to 4. No field
 * keeps the code. ordinal() equals the code for DEFAULT through NEVER, but it is 5 for
 * UNRECOGNIZED, whose code is -1.
 */
package com.jalrevik.backgroundchanger.util;

import android.util.SparseArray;

public enum NetworkRequirement {
    DEFAULT(0),
    UNMETERED_ONLY(1),
    UNMETERED_OR_DAILY(2),
    FAST_IF_RADIO_AWAKE(3),
    NEVER(4),
    UNRECOGNIZED(-1);

    static {
        // Value-to-constant table; it is built but not kept anywhere.
        SparseArray<NetworkRequirement> valueMap = new SparseArray<>();
        valueMap.put(0, DEFAULT);
        valueMap.put(1, UNMETERED_ONLY);
        valueMap.put(2, UNMETERED_OR_DAILY);
        valueMap.put(3, FAST_IF_RADIO_AWAKE);
        valueMap.put(4, NEVER);
        valueMap.put(-1, UNRECOGNIZED);
    }

    private NetworkRequirement(int value) {
    }

}
