/*
 * Adjust tab 1, contrast. It is labelled by contrastLabel and uses the opacity drawable as its
 * indicator icon.
 */
package com.app.util;

import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.filter.BN_ApplyFilterActivity;

public class ContrastClickListener extends FilterTabClickListener {
    public ContrastClickListener(BN_ApplyFilterActivity activity) {
        super(activity, 1, activity.contrastLabel, R.drawable.opacity);
    }
}
