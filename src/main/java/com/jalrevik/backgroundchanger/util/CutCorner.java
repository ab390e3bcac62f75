package com.jalrevik.backgroundchanger.util;

/**
 * Corners drawn as straight cuts.
 */
public class CutCorner extends CornerShape {
}
