/*
 * Empty interface; implementing it only tags a type, adding no methods.
 */
package com.jalrevik.backgroundchanger.util;

public interface MarkerInterface {
}
