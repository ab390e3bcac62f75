/*
 * A singleton ComponentFactory. Each create call collects the container's set of ListenerEntry
 * components and wraps it in a new RemoteListenerRegistry.
 */
package com.jalrevik.backgroundchanger.util;

import java.util.Set;

public final class RemoteListenerRegistryFactory implements ComponentFactory {
  public static final ComponentFactory INSTANCE = new RemoteListenerRegistryFactory();

  @Override
  public final Object create(ComponentContainer container) {
    Set entries = container.setOf(RemoteListenerRegistry.ListenerEntry.class);
    return new RemoteListenerRegistry(entries);
  }
}
