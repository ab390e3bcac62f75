/*
 * Forwards undo and redo state changes to the eraser activity, which owns the buttons. Each
 * callback passes updateToolButton the matching label, button view and icon, the count unchanged,
 * and the enabled flag as the last argument. The listener keeps only a reference to the activity
 * and holds no state of its own.
 */
package com.jalrevik.backgroundchanger.autobgchanger;

import com.jalrevik.backgroundchanger.autocut.R;

public class EraserHistoryListener implements UndoRedoStateHandler {

    public final BN_EditEraserActivity eraserActivity;

    public EraserHistoryListener(BN_EditEraserActivity eraserActivity) {
        this.eraserActivity = eraserActivity;
    }

    /**
     * Both branches differ only in the last argument, which always equals enabled. The count is
     * forwarded unchanged.
     */
    public void onRedoStateChanged(boolean enabled, int count) {
        if (enabled) {
            eraserActivity.updateToolButton(eraserActivity.redoLabel, count, eraserActivity.redoButton, R.drawable.ic_redo, true);
        } else {
            eraserActivity.updateToolButton(eraserActivity.redoLabel, count, eraserActivity.redoButton, R.drawable.ic_redo, false);
        }
    }

    /**
     * Same forwarding as the redo callback, applied to the undo label, button and icon.
     */
    public void onUndoStateChanged(boolean enabled, int count) {
        if (enabled) {
            eraserActivity.updateToolButton(eraserActivity.undoLabel, count, eraserActivity.undoButton, R.drawable.ic_undo, true);
        } else {
            eraserActivity.updateToolButton(eraserActivity.undoLabel, count, eraserActivity.undoButton, R.drawable.ic_undo, false);
        }
    }
}
