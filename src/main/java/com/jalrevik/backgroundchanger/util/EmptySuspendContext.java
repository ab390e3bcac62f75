package com.jalrevik.backgroundchanger.util;

/**
 * The context with nothing in it.
 */
public class EmptySuspendContext implements SuspendContext {
    public static final EmptySuspendContext INSTANCE = new EmptySuspendContext();
}
