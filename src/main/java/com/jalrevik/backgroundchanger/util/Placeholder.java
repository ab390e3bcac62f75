/*
 * An empty class with no fields or methods; it holds no state.
 */
package com.jalrevik.backgroundchanger.util;

public class Placeholder {
}
