package com.jalrevik.backgroundchanger.util;

/**
 * An item whose comment URL and discard flag a PolicyRule may set.
 */
public interface RemovableItem extends Item {
    void setUrl(String url);

    void setDiscarded(boolean discarded);
}
