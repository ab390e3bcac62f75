/*
 * The saturation tab of the filter screen is the shared tab listener with index 2, the saturation
 * label and its icon.
 */
package com.app.util;

import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.filter.BN_ApplyFilterActivity;

public class SaturationClickListener extends FilterTabClickListener {
    public SaturationClickListener(BN_ApplyFilterActivity activity) {
        super(activity, 2, activity.saturationLabel, R.drawable.saturation);
    }
}
