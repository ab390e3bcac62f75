package com.jalrevik.backgroundchanger.util;

/**
 * A value handed to a graph when it starts, with its timestamp.
 */
public class GraphSidePacket {
    public final Object value;
    public final long timestamp;

    public GraphSidePacket(Object value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
