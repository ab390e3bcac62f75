/*
 * Adds a HashMap index over the entries BaseEntryCache keeps, so getEntry and contains look a key
 * up directly; putIfAbsent and remove update both the index and the base.
 */
package com.jalrevik.backgroundchanger.util;

import java.util.HashMap;

public class MapBackedCache<K, V> extends BaseEntryCache<K, V> {

    public HashMap<K, Entry<K, V>> entries = new HashMap<>();

    @Override
    public V putIfAbsent(K k, V v) {
        Entry entry = this.entries.get(k);
        // An existing key keeps its stored value, which is returned; a new key is added through
        // putEntry and null is returned.
        if (entry != null) {
            return (V) entry.value;
        }
        this.entries.put(k, putEntry(k, v));
        return null;
    }

    @Override
    public Entry<K, V> getEntry(K k) {
        return this.entries.get(k);
    }

    public boolean contains(K k) {
        return this.entries.containsKey(k);
    }

    @Override
    public V remove(K k) {
        // The base removal runs first so its return value can be handed back after the index entry
        // is dropped.
        V remove = super.remove(k);
        this.entries.remove(k);
        return remove;
    }
}
