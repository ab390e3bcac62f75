package com.jalrevik.backgroundchanger.util;

/**
 * The in-app message shown on any entry of the app.
 */
public class MessageTrigger extends InAppMessage {
    public MessageTrigger(MessageRepository repository, Logger logger, TimeProvider timeProvider) {
        super(repository, logger, timeProvider);
    }
}
