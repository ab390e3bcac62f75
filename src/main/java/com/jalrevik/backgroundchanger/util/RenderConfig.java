package com.jalrevik.backgroundchanger.util;

/**
 * How an in-app message is drawn.
 */
public class RenderConfig {
}
