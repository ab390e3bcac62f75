package com.jalrevik.backgroundchanger.util;

/**
 * Places something at one anchor position of its bounds.
 */
public interface Positioner {
}
