package com.jalrevik.backgroundchanger.util;

/**
 * A query whose arguments are bound to the compiled program before it runs.
 */
public interface BindableQuery {
    void bindTo(QueryProgram program);
}
