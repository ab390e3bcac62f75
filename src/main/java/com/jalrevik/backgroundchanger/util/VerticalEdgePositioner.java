package com.jalrevik.backgroundchanger.util;

/**
 * Places at the middle of the top or bottom side.
 */
public class VerticalEdgePositioner implements Positioner {
    public final Side side;

    public VerticalEdgePositioner(Side side) {
        this.side = side;
    }
}
