package com.jalrevik.backgroundchanger.util;

/**
 * Places at the middle of the left or right side.
 */
public class HorizontalEdgePositioner implements Positioner {
    public final Side side;

    public HorizontalEdgePositioner(Side side) {
        this.side = side;
    }
}
