package com.jalrevik.backgroundchanger.util;

public interface ProgressCallback {
    /**
     * Reports the whole job's progress and the current subprocess's progress together, with a
     * message.
     */
    void onProgress(int overallProgress, int subprocessProgress, String message);
}
