package com.jalrevik.backgroundchanger.autobgchanger;

import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.util.EraserToolClickListener;

/**
 * Selects the eraser's zoom tool (pinch and pan the image); the option panel slides away.
 */
public class ZoomClickListener extends EraserToolClickListener {
    public ZoomClickListener(BN_EditEraserActivity activity) {
        super(activity, 4, EraserView.MODE_ZOOM, R.id.txt_zoom1, R.id.txt_zoom, false);
    }
}
