package com.jalrevik.backgroundchanger.util;

/**
 * The component context that segmentation engines draw their components from.
 */
public interface DataSource extends ComponentContext {
}
