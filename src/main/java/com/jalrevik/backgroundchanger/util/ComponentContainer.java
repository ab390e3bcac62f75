package com.jalrevik.backgroundchanger.util;

import java.util.Set;

/**
 * The components a ComponentFactory builds its component from.
 */
public interface ComponentContainer {
    <T> T get(Class<T> type);

    /** A provider of the component of the given type, for when it is ready later. */
    Provider getDeferred(Class<?> type);

    /** Every component of the given type. */
    Set setOf(Class<?> type);
}
