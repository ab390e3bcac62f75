/*
 * Graph side packet whose value is a boxed float, with its timestamp.
 */
package com.jalrevik.backgroundchanger.util;

public class FloatSidePacket extends GraphSidePacket {
    public FloatSidePacket(float value, long timestamp) {
        super(value, timestamp);
    }
}
