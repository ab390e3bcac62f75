/*
 * Selects the eraser's auto tool by handing the shared tool click handler MODE_AUTO and the ids of
 * the auto tool's two text views.
 */
package com.jalrevik.backgroundchanger.util;

import com.jalrevik.backgroundchanger.autobgchanger.BN_EditEraserActivity;
import com.jalrevik.backgroundchanger.autobgchanger.EraserView;
import com.jalrevik.backgroundchanger.autocut.R;

/**
 * Selects the eraser's auto tool.
 */
public class AutoToolClickListener extends EraserToolClickListener {
    public AutoToolClickListener(BN_EditEraserActivity activity) {
        super(activity, 0, EraserView.MODE_AUTO, R.id.txt_auto1, R.id.txt_auto, true);
    }
}
