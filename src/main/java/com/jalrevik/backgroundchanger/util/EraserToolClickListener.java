/*
 * Click handler for the eraser's tool buttons, with each subclass fixing one tool's settings. On
 * click it first checks that an eraser view exists. It then marks the tool: its two text views
 * take the selection colour, only its indicator shows, and the eraser view takes its mode with
 * touch turned on. Last, the clicked button's option row is shown and the panel animates in or
 * out.
 */
package com.jalrevik.backgroundchanger.util;

import android.view.View;
import android.widget.Toast;

import com.jalrevik.backgroundchanger.autobgchanger.BN_EditEraserActivity;
import com.jalrevik.backgroundchanger.autocut.R;

/**
 * Selects one of the eraser's tools (the clicked tool button): its mode, icon colours, indicator
 * and option row; the option panel shows or slides away.
 */
public class EraserToolClickListener implements View.OnClickListener {
    public final BN_EditEraserActivity activity;
    /**
     * Position of this tool's indicator in toolButtonIndicators.
     */
    public final int index;
    public final int mode;
    public final int titleId;
    public final int labelId;
    public final boolean showPanel;

    public EraserToolClickListener(BN_EditEraserActivity activity, int index, int mode, int titleId, int labelId, boolean showPanel) {
        this.activity = activity;
        this.index = index;
        this.mode = mode;
        this.titleId = titleId;
        this.labelId = labelId;
        this.showPanel = showPanel;
    }

    @Override
    public void onClick(View v) {
        // Without an eraser view no tool can be set, so only the warning toast shows and nothing
        // else changes.
        if (activity.eraserView == null) {
            Toast.makeText(activity, R.string.import_img_warning, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.applyToolIcons();
        TextColorHelper.setTextColor(activity, R.color.select_new, activity.findViewById(titleId));
        TextColorHelper.setTextColor(activity, R.color.select_new, activity.findViewById(labelId));
        // For example, index 1 shows indicator 1 and hides the others; INVISIBLE keeps their
        // layout space.
        for (int i = 0; i < activity.toolButtonIndicators.length; i++) {
            activity.toolButtonIndicators[i].setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
        activity.eraserView.setMode(mode);
        activity.eraserView.setTouchEnabled(true);
        activity.showToolOptions(v.getId());
        BN_EditEraserActivity.animatePanel(activity, showPanel);
    }
}
