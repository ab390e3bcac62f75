package com.jalrevik.backgroundchanger.util;

/**
 * Where in-app messages are stored, as configured.
 */
public class MessageRepository {
    public final MessageStoreConfig config;

    public MessageRepository(MessageStoreConfig config) {
        this.config = config;
    }
}
