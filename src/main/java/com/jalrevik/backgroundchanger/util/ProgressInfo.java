package com.jalrevik.backgroundchanger.util;

/**
 * Bytes sent so far and when sending started.
 */
public class ProgressInfo {
    public final long bytesTransferred;
    public final long startTimeMillis;

    public ProgressInfo(long bytesTransferred, long startTimeMillis) {
        this.bytesTransferred = bytesTransferred;
        this.startTimeMillis = startTimeMillis;
    }
}
