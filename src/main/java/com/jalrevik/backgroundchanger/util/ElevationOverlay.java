package com.jalrevik.backgroundchanger.util;

/**
 * Whether surfaces are tinted by their elevation.
 */
public class ElevationOverlay {
    public boolean enabled;
}
