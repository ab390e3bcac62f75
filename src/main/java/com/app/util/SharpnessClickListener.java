/*
 * The sharpness tab of the filter screen is the shared tab listener with index 3, its label and
 * its icon.
 */
package com.app.util;

import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.filter.BN_ApplyFilterActivity;

public class SharpnessClickListener extends FilterTabClickListener {
    public SharpnessClickListener(BN_ApplyFilterActivity activity) {
        super(activity, 3, activity.sharpnessLabel, R.drawable.sharpness);
    }
}
