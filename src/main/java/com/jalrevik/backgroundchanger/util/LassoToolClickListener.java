/*
 * Sets up the lasso tool: it uses indicator 3 and lasso mode, colours its two text views, and
 * shows the option panel on click.
 */
package com.jalrevik.backgroundchanger.util;

import com.jalrevik.backgroundchanger.autobgchanger.BN_EditEraserActivity;
import com.jalrevik.backgroundchanger.autobgchanger.EraserView;
import com.jalrevik.backgroundchanger.autocut.R;

/**
 * Selects the eraser's lasso tool.
 */
public class LassoToolClickListener extends EraserToolClickListener {
    public LassoToolClickListener(BN_EditEraserActivity activity) {
        super(activity, 3, EraserView.MODE_LASSO, R.id.txt_lasso1, R.id.txt_lasso, true);
    }
}
