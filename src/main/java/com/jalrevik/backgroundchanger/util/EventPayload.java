package com.jalrevik.backgroundchanger.util;

/**
 * What a TimedEvent carries.
 */
public class EventPayload {
}
