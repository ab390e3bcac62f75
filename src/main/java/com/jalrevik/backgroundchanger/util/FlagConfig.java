package com.jalrevik.backgroundchanger.util;

/**
 * The settings a FlagBuilder's flag belongs to.
 */
public class FlagConfig {
}
