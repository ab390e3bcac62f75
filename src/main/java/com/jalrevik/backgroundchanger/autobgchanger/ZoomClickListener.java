package com.jalrevik.backgroundchanger.autobgchanger;

import android.view.View;
import android.widget.Toast;

import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.util.TextColorHelper;

/**
 * Selects the eraser's zoom tool (pinch and pan the image): its mode, icon colours and indicator;
 * the option panel slides away.
 */
public class ZoomClickListener implements View.OnClickListener {
    public final BN_EditEraserActivity activity;

    public ZoomClickListener(BN_EditEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.eraserView == null) {
            Toast.makeText(activity, R.string.import_img_warning, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.applyToolIcons();
        TextColorHelper.setTextColor(activity, R.color.tool_selected, activity.zoomTitle);
        TextColorHelper.setTextColor(activity, R.color.tool_selected, activity.zoomLabel);
        for (int i = 0; i < activity.toolButtonIndicators.length; i++) {
            activity.toolButtonIndicators[i].setVisibility(i == 4 ? View.VISIBLE : View.INVISIBLE);
        }
        activity.eraserView.setMode(EraserView.MODE_ZOOM);
        activity.eraserView.setTouchEnabled(true);
        activity.showToolOptions(R.id.zoom_btn_lay);
        BN_EditEraserActivity.animatePanel(activity, false);
    }
}
