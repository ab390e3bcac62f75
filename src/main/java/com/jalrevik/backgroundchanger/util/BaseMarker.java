/*
 * Declares an empty abstract base class with no members at all.
 */
package com.jalrevik.backgroundchanger.util;

public abstract class BaseMarker {
}
