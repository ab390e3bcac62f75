/*
 * A side packet that carries a boolean value and its timestamp.
 */
package com.jalrevik.backgroundchanger.util;

public class BooleanSidePacket extends GraphSidePacket {
    public BooleanSidePacket(boolean value, long timestamp) {
        super(value, timestamp);
    }
}
