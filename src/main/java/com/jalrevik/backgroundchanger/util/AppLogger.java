package com.jalrevik.backgroundchanger.util;

/**
 * The measurement service's store of what it logs.
 */
public class AppLogger {
}
