/*
 * Value type with final fields that pairs a name with a Class-keyed property map. equals and
 * hashCode both use the name and the map, so two descriptors with the same name but different
 * properties are not equal.
 */
package com.jalrevik.backgroundchanger.util;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor other = (FieldDescriptor) o;
        // A null name or map throws NullPointerException here and in hashCode.
        return name.equals(other.name) && properties.equals(other.properties);
    }

    @Override
    public int hashCode() {
        // An empty map hashes to 0, so of("a") hashes to 97 * 31 = 3007.
        int nameHash = name.hashCode() * 31;
        return properties.hashCode() + nameHash;
    }

    @Override
    public String toString() {
        // Only the property values are printed, not their Class keys.
        return StringBuilders.of("FieldDescriptor{name=").append(name).append(", properties=")
                .append(properties.values()).append("}").toString();
    }
}
