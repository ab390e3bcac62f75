package com.jalrevik.backgroundchanger.util;

import java.util.HashMap;

/**
 * A map of pending entries by key.
 */
public class SafeMap<K, V> extends HashMap<K, V> {
}
