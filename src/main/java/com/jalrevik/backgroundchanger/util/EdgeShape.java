package com.jalrevik.backgroundchanger.util;

/**
 * How an edge of a shape is drawn; size 0 is a straight edge.
 */
public class EdgeShape {
    public final int size;

    public EdgeShape(int size) {
        this.size = size;
    }
}
