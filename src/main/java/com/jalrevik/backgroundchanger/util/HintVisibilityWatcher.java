/*
 * Shows the text screen's hint while its input is empty and hides it once any character is
 * present. Only onTextChanged acts; the before and after callbacks do nothing.
 */
package com.jalrevik.backgroundchanger.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.jalrevik.backgroundchanger.autobgchanger.BN_TextActivity;

public class HintVisibilityWatcher implements TextWatcher {
    public final BN_TextActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public HintVisibilityWatcher(BN_TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence.length() == 0) {
            this.activity.hintText.setVisibility(View.VISIBLE);
        } else {
            // GONE is used rather than INVISIBLE, so the hidden hint takes no layout space.
            this.activity.hintText.setVisibility(View.GONE);
        }
    }
}
