package com.jalrevik.backgroundchanger.util;

import android.view.View;
import android.widget.Toast;

import com.jalrevik.backgroundchanger.autobgchanger.BN_EditEraserActivity;
import com.jalrevik.backgroundchanger.autobgchanger.EraserView;
import com.jalrevik.backgroundchanger.autocut.R;

/**
 * Selects the eraser's erase tool: its mode, icon colours, indicator and option row.
 */
public class EraseToolClickListener implements View.OnClickListener {
    public final BN_EditEraserActivity activity;

    public EraseToolClickListener(BN_EditEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.eraserView == null) {
            Toast.makeText(activity, R.string.import_img_warning, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.applyToolIcons();
        TextColorHelper.setTextColor(activity, R.color.tool_selected, activity.eraseTitle);
        TextColorHelper.setTextColor(activity, R.color.tool_selected, activity.eraseLabel);
        for (int i = 0; i < activity.toolButtonIndicators.length; i++) {
            activity.toolButtonIndicators[i].setVisibility(i == 1 ? View.VISIBLE : View.INVISIBLE);
        }
        activity.eraserView.setMode(EraserView.MODE_ERASE);
        activity.eraserView.setTouchEnabled(true);
        activity.showToolOptions(R.id.erase_btn_lay);
        BN_EditEraserActivity.animatePanel(activity, true);
    }
}
