package com.jalrevik.backgroundchanger.util;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A resource shared by counted users; inUse while any holds it.
 */
public class SharedResource {
    public final AtomicInteger refCount = new AtomicInteger();
    public final AtomicBoolean inUse = new AtomicBoolean();
}
