package com.jalrevik.backgroundchanger.util;

/**
 * Why an entry was removed.
 */
public class RemovalReason {
}
