package com.jalrevik.backgroundchanger.util;

/**
 * The style a StyleProvider gives.
 */
public class StyleData {
}
