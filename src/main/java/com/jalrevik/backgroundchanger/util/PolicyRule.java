package com.jalrevik.backgroundchanger.util;

/**
 * A rule for one attribute of an item. Each rule names, matches and applies its attribute under
 * its own method names; the others keep these defaults (match everything, no name, no change).
 */
public interface PolicyRule {
    void onAdded(Event event, EventInfo info);

    default boolean canHandle(Event event, EventInfo info) {
        return true;
    }

    default boolean canAccept(Event event, EventInfo info) {
        return true;
    }

    default String getName() {
        return null;
    }

    default String getPolicyName() {
        return null;
    }

    default void setUrl(Item item, String value) {
    }

    default void onEvicted(Item item, String value) {
    }
}
