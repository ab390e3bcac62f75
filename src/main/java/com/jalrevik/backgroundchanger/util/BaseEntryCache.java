package com.jalrevik.backgroundchanger.util;

import java.util.ArrayList;

/**
 * Entries by key, in the order they were put.
 */
public class BaseEntryCache<K, V> {
    public final ArrayList<Entry<K, V>> entryList = new ArrayList<>();

    public Entry<K, V> getEntry(K key) {
        for (Entry<K, V> entry : entryList) {
            if (entry.key.equals(key)) {
                return entry;
            }
        }
        return null;
    }

    public Entry<K, V> putEntry(K key, V value) {
        Entry<K, V> entry = new Entry<>(key, value);
        entryList.add(entry);
        return entry;
    }

    /** Returns the value already kept for the key, or puts this one and returns null. */
    public V putIfAbsent(K key, V value) {
        Entry<K, V> entry = getEntry(key);
        if (entry != null) {
            return entry.value;
        }
        putEntry(key, value);
        return null;
    }

    public V remove(K key) {
        Entry<K, V> entry = getEntry(key);
        if (entry == null) {
            return null;
        }
        entryList.remove(entry);
        return entry.value;
    }

    public static class Entry<K, V> {
        public final K key;
        public V value;

        public Entry(K key, V value) {
            this.key = key;
            this.value = value;
        }
    }
}
