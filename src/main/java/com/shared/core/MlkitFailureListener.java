/*
 * Handles a failed segmentation task: it prints the stack trace, closes MainActivity's progress
 * dialog and shows the import error as a long toast. MlkitSuccessListener calls it too when saving
 * the cut-out throws an IOException, so both failures look the same to the user.
 */
package com.shared.core;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.jalrevik.backgroundchanger.autobgchanger.MainActivity;
import com.jalrevik.backgroundchanger.autocut.R;

/**
 * Segmentation failed: closes the home screen's progress dialog and tells the user.
 */
public class MlkitFailureListener implements OnFailureListener {
    public final MainActivity activity;

    public MlkitFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        e.printStackTrace();
        activity.progressDialog.dismiss();
        Toast.makeText(activity, R.string.import_error, Toast.LENGTH_LONG).show();
    }
}
