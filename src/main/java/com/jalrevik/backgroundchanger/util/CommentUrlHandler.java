package com.jalrevik.backgroundchanger.util;

/**
 * Rule named commenturl that accepts every event and does nothing when added.
 */
public class CommentUrlHandler implements PolicyRule {
    @Override
    public boolean canHandle(Event event, EventInfo info) {
        return true;
    }

    @Override
    public String getName() {
        return "commenturl";
    }

    @Override
    public void onAdded(Event event, EventInfo info) {
    }

    /**
     * Only a RemovableItem takes the url; other items are left unchanged.
     */
    @Override
    public void setUrl(Item item, String str) {
        if (item instanceof RemovableItem) {
            ((RemovableItem) item).setUrl(str);
        }
    }
}
