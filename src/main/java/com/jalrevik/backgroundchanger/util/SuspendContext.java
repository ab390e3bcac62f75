package com.jalrevik.backgroundchanger.util;

/**
 * The context a suspended computation resumes in.
 */
public interface SuspendContext {
}
