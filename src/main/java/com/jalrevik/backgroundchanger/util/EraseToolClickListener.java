/*
 * Sets up the erase tool: it uses indicator 1 and erase mode, colours its two text views, and
 * shows the option panel on click.
 */
package com.jalrevik.backgroundchanger.util;

import com.jalrevik.backgroundchanger.autobgchanger.BN_EditEraserActivity;
import com.jalrevik.backgroundchanger.autobgchanger.EraserView;
import com.jalrevik.backgroundchanger.autocut.R;

/**
 * Selects the eraser's erase tool.
 */
public class EraseToolClickListener extends EraserToolClickListener {
    public EraseToolClickListener(BN_EditEraserActivity activity) {
        super(activity, 1, EraserView.MODE_ERASE, R.id.txt_erase1, R.id.txt_erase, true);
    }
}
