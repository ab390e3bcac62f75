package com.jalrevik.backgroundchanger.util;

/**
 * How the corners of a shape are drawn.
 */
public abstract class CornerShape {
}
