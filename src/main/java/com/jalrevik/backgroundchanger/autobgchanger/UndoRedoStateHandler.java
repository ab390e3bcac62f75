package com.jalrevik.backgroundchanger.autobgchanger;

/**
 * Told how many undo and redo steps the eraser's history holds, and whether each is available.
 */
public interface UndoRedoStateHandler {
    void onRedoStateChanged(boolean enabled, int count);

    void onUndoStateChanged(boolean enabled, int count);
}
