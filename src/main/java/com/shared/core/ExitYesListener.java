/*
 * Dismisses the exit dialog first, then calls finishAffinity on the activity, which finishes it
 * and the activities below it in its task that share its affinity.
 */
package com.shared.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Exit dialog, yes: closes the dialog and leaves the app.
 */
public class ExitYesListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public ExitYesListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}
