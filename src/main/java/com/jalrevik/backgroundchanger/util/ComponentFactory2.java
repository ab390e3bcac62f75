/*
 * Stateless factory, shared through INSTANCE, whose create builds a MessageHolder around the
 * container's DataSource entry.
 */
package com.jalrevik.backgroundchanger.util;

public final class ComponentFactory2 implements ComponentFactory {
    public static final ComponentFactory INSTANCE = new ComponentFactory2();

    @Override
    public final Object create(ComponentContainer container) {
        return new MessageHolder(container.get(DataSource.class));
    }
}
