package com.jalrevik.backgroundchanger.util;

/**
 * Places at the centre.
 */
public class CenterPositioner implements Positioner {
}
