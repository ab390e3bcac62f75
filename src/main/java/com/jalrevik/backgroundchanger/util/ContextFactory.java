/*
 * Builds a ContextHolder around the Context fetched from the component container; INSTANCE gives
 * one shared, stateless factory.
 */
package com.jalrevik.backgroundchanger.util;

import android.content.Context;

public final class ContextFactory implements ComponentFactory {

    public static final ComponentFactory INSTANCE = new ContextFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new ContextHolder(componentContainer.get(Context.class));
    }
}
