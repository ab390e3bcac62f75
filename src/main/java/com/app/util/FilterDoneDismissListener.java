/*
 * Reacts to the dialog closing. If savedPath is set, it starts BN_NewShareActivity with that path
 * as the "path" extra; if not, it shows a short "Image not saved" toast instead.
 */
package com.app.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.jalrevik.backgroundchanger.autobgchanger.BN_NewShareActivity;
import com.jalrevik.backgroundchanger.filter.BN_ApplyFilterActivity;

/** After Done: opens the share screen with the saved image. */
public class FilterDoneDismissListener implements DialogInterface.OnDismissListener {
    public final BN_ApplyFilterActivity activity;

    public FilterDoneDismissListener(BN_ApplyFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // FilterDoneRunnable sets savedPath only after savePng returns a file, so a failed save
        // leaves it unset.
        if (activity.savedPath == null) {
            Toast.makeText(activity, "Image not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(activity, BN_NewShareActivity.class);
        intent.putExtra("path", activity.savedPath);
        activity.startActivity(intent);
    }
}
