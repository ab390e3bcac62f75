package com.jalrevik.backgroundchanger.util;

/**
 * Places at the corner where two sides meet.
 */
public class CornerPositioner implements Positioner {
    public final Side verticalSide;
    public final Side horizontalSide;

    public CornerPositioner(Side verticalSide, Side horizontalSide) {
        this.verticalSide = verticalSide;
        this.horizontalSide = horizontalSide;
    }
}
