/*
 * The vignette tab of the filter screen is the shared tab listener with index 4, its label and its
 * icon.
 */
package com.app.util;

import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.filter.BN_ApplyFilterActivity;

public class VignetteClickListener extends FilterTabClickListener {
    public VignetteClickListener(BN_ApplyFilterActivity activity) {
        super(activity, 4, activity.vignetteLabel, R.drawable.vignette);
    }
}
