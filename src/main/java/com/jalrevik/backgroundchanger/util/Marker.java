/*
 * Empty interface with no methods; implementing it adds only a type.
 */
package com.jalrevik.backgroundchanger.util;

public interface Marker {
}
