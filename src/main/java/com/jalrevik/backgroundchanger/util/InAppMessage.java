package com.jalrevik.backgroundchanger.util;

/**
 * An in-app message, read from the repository and timed by the time provider.
 */
public class InAppMessage {
    public final MessageRepository repository;
    public final Logger logger;
    public final TimeProvider timeProvider;

    public InAppMessage(MessageRepository repository, Logger logger, TimeProvider timeProvider) {
        this.repository = repository;
        this.logger = logger;
        this.timeProvider = timeProvider;
    }
}
