package com.jalrevik.backgroundchanger.util;

/**
 * The settings of a MessageRepository.
 */
public class MessageStoreConfig {
}
