package com.jalrevik.backgroundchanger.util;

/**
 * Accepts every event. On eviction, removable items are marked discarded and other items are left
 * unchanged.
 */
public class DiscardPolicy implements PolicyRule {
    @Override
    public void onAdded(Event event, EventInfo eventInfo) {
    }

    @Override
    public boolean canAccept(Event event, EventInfo eventInfo) {
        return true;
    }

    @Override
    public void onEvicted(Item item, String str) {
        if (item instanceof RemovableItem) {
            ((RemovableItem) item).setDiscarded(true);
        }
    }

    @Override
    public String getPolicyName() {
        return "discard";
    }
}
