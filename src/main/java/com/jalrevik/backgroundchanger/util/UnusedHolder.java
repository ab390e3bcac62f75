/*
 * Declares an empty final class with no fields or methods.
 */
package com.jalrevik.backgroundchanger.util;

public final class UnusedHolder {
}
