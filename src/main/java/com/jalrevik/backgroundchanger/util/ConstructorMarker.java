package com.jalrevik.backgroundchanger.util;

/**
 * Marks a constructor meant for generated code only.
 */
public final class ConstructorMarker {
}
