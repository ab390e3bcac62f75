package com.shared.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Exit dialog, cancel: closes the dialog and stays in the app.
 */
public class ExitCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public ExitCancelListener(Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
