package com.jalrevik.backgroundchanger.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.jalrevik.backgroundchanger.autobgchanger.BN_TextActivity;

/**
 * Shows the hint only while the text is empty.
 */
public class HintVisibilityWatcher implements TextWatcher {
    public final BN_TextActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public HintVisibilityWatcher(BN_TextActivity bN_TextActivity) {
        this.activity = bN_TextActivity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Checks the whole text length, not the change counts, so deleting all text brings the
        // hint back.
        if (charSequence.length() == 0) {
            this.activity.hintText.setVisibility(View.VISIBLE);
        } else {
            this.activity.hintText.setVisibility(View.GONE);
        }
    }
}
