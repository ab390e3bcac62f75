/*
 * Adjust tab 0, brightness. It is labelled by brightnessLabel and shows the brightness drawable as
 * its indicator when selected.
 */
package com.app.util;

import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.filter.BN_ApplyFilterActivity;

public class BrightnessClickListener extends FilterTabClickListener {
    public BrightnessClickListener(BN_ApplyFilterActivity activity) {
        super(activity, 0, activity.brightnessLabel, R.drawable.brightness);
    }
}
