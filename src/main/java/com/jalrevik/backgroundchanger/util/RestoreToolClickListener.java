/*
 * A subclass with no behaviour of its own. It only fixes the arguments that
 * EraserToolClickListener's constructor receives, including EraserView.MODE_RESTORE and two
 * restore text view ids.
 */
package com.jalrevik.backgroundchanger.util;

import com.jalrevik.backgroundchanger.autobgchanger.BN_EditEraserActivity;
import com.jalrevik.backgroundchanger.autobgchanger.EraserView;
import com.jalrevik.backgroundchanger.autocut.R;

/**
 * Selects the eraser's restore tool.
 */
public class RestoreToolClickListener extends EraserToolClickListener {
    public RestoreToolClickListener(BN_EditEraserActivity activity) {
        super(activity, 2, EraserView.MODE_RESTORE, R.id.txt_restore1, R.id.txt_restore, true);
    }
}
