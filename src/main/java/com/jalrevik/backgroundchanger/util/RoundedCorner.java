package com.jalrevik.backgroundchanger.util;

/**
 * Corners drawn as arcs.
 */
public class RoundedCorner extends CornerShape {
}
