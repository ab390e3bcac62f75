package com.jalrevik.backgroundchanger.util;

/**
 * A side of a rectangle.
 */
public enum Side {
    TOP, LEFT, RIGHT, BOTTOM
}
