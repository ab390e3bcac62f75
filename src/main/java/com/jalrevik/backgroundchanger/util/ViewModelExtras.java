package com.jalrevik.backgroundchanger.util;

/**
 * Extras handed to view models when they are created.
 */
public class ViewModelExtras {
}
