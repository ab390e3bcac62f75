package com.jalrevik.backgroundchanger.util;

/**
 * Builds one component from the components it depends on.
 */
public interface ComponentFactory {
    Object create(ComponentContainer container);
}
