/*
 * Shared stateless factory whose create call builds a ListenerRegistry.ListenerEntry for
 * AuthProvider.class around the container's deferred MessageHolder.
 */
package com.jalrevik.backgroundchanger.util;

public final class AuthComponentFactory implements ComponentFactory {
    public static final ComponentFactory INSTANCE = new AuthComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new ListenerRegistry.ListenerEntry(AuthProvider.class, componentContainer.getDeferred(MessageHolder.class));
    }
}
