package com.jalrevik.backgroundchanger.autobgchanger;

import com.jalrevik.backgroundchanger.autocut.R;

/**
 * Sends the eraser's undo and redo state changes to the matching label, button and icon in the
 * activity.
 */
public class EraserHistoryListener implements UndoRedoStateHandler {

    public final BN_EditEraserActivity eraserActivity;

    public EraserHistoryListener(BN_EditEraserActivity eraserActivity) {
        this.eraserActivity = eraserActivity;
    }

    /**
     * Both branches differ only in the last argument, which always equals border. The status is
     * forwarded unchanged.
     */
    public void onRedoStateChanged(boolean border, int status) {
        if (border) {
            eraserActivity.updateToolButton(eraserActivity.redoLabel, status, eraserActivity.redoButton, R.drawable.ic_redo, true);
        } else {
            eraserActivity.updateToolButton(eraserActivity.redoLabel, status, eraserActivity.redoButton, R.drawable.ic_redo, false);
        }
    }

    public void onUndoStateChanged(boolean border, int status) {
        if (border) {
            eraserActivity.updateToolButton(eraserActivity.undoLabel, status, eraserActivity.undoButton, R.drawable.ic_undo, true);
        } else {
            eraserActivity.updateToolButton(eraserActivity.undoLabel, status, eraserActivity.undoButton, R.drawable.ic_undo, false);
        }
    }
}
