package com.shared.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Exit dialog, no: closes the dialog and stays in the app.
 */
public class ExitNoListener implements View.OnClickListener {
    public final Dialog dialog;

    public ExitNoListener(Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
