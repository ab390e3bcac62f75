/*
 * Immutable event holding a tag, a timestamp and an EventPayload. The overrides return the stored
 * timestamp and payload; the tag is read through its public field.
 */
package com.jalrevik.backgroundchanger.util;

public final class TimedEntry extends TimedEvent {
    public final String tag;
    public final long timestamp;
    public final EventPayload payload;

    public TimedEntry(String tag, long timestamp, EventPayload payload) {
        this.tag = tag;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public EventPayload getPayload() {
        return this.payload;
    }
}
