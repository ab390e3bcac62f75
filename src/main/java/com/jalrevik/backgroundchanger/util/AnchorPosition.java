/*
 * Maps each of nine anchor spots to a Positioner: the four corners pair a vertical with a
 * horizontal Side, LEFT and RIGHT use a horizontal-edge positioner, TOP and BOTTOM a vertical-edge
 * one, and CENTER its own.
 */
package com.jalrevik.backgroundchanger.util;

public enum AnchorPosition {
  TOP_LEFT(new CornerPositioner(Side.TOP, Side.LEFT)),
  TOP_RIGHT(new CornerPositioner(Side.TOP, Side.RIGHT)),
  BOTTOM_LEFT(new CornerPositioner(Side.BOTTOM, Side.LEFT)),
  BOTTOM_RIGHT(new CornerPositioner(Side.BOTTOM, Side.RIGHT)),
  LEFT(new HorizontalEdgePositioner(Side.LEFT)),
  TOP(new VerticalEdgePositioner(Side.TOP)),
  RIGHT(new HorizontalEdgePositioner(Side.RIGHT)),
  BOTTOM(new VerticalEdgePositioner(Side.BOTTOM)),
  CENTER(new CenterPositioner());

  /**
   * Public and not final, so assigning it changes the positioner for every user of that constant.
   */
  public Positioner positioner;

  AnchorPosition(Positioner positioner) {
    this.positioner = positioner;
  }
}
