package com.jalrevik.backgroundchanger.util;

/**
 * The in-app message shown when the app is opened.
 */
public class PlaybackTrigger extends InAppMessage {
    public PlaybackTrigger(MessageRepository repository, Logger logger, TimeProvider timeProvider) {
        super(repository, logger, timeProvider);
    }
}
