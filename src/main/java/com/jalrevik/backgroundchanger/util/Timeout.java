package com.jalrevik.backgroundchanger.util;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * How long an operation may wait (timeoutNanos, 0 for no limit) and an optional point in time
 * (System.nanoTime) by which it must end.
 */
public class Timeout {
    public long timeoutNanos;
    public boolean hasDeadline;
    public long deadlineNanoTime;

    public Timeout timeout(long timeout, TimeUnit unit) {
        timeoutNanos = unit.toNanos(timeout);
        return this;
    }

    public long timeoutNanos() {
        return timeoutNanos;
    }

    public boolean hasDeadline() {
        return hasDeadline;
    }

    public Timeout deadline(long deadlineNanoTime) {
        this.hasDeadline = true;
        this.deadlineNanoTime = deadlineNanoTime;
        return this;
    }

    public Timeout clearTimeout() {
        timeoutNanos = 0;
        return this;
    }

    public Timeout clearDeadline() {
        hasDeadline = false;
        return this;
    }

    /** Throws when the thread was interrupted or the deadline has passed. */
    public void throwIfReached() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }
        if (hasDeadline && deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }
}
