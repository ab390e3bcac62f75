/*
 * Wraps a DataSink, passes every write through, and reports running byte totals to the owner's
 * handler.
 */
package com.jalrevik.backgroundchanger.util;

import android.os.Handler;

public class ProgressTrackingListener extends DelegateWrapper {
    public long bytesTransferred = 0;
    public long startTimeMillis = 0;
    public final ProgressTracker owner;

    public ProgressTrackingListener(ProgressTracker owner, DataSink sink) {
        super(sink);
        this.owner = owner;
    }

    @Override
    public void write(DataBuffer buffer, long byteCount) {
        // Forwarding first means a throwing write is neither counted nor reported. A
        // startTimeMillis of 0 marks no write yet, so the start is taken at the first successful
        // write; each message carries what 1, the new total and that start.
        this.delegate.write(buffer, byteCount);
        if (this.startTimeMillis == 0) {
            this.startTimeMillis = this.owner.now();
        }
        long total = this.bytesTransferred + byteCount;
        this.bytesTransferred = total;
        Handler handler = this.owner.handler;
        if (handler != null) {
            handler.obtainMessage(1, new ProgressInfo(total, this.startTimeMillis)).sendToTarget();
        }
    }
}
