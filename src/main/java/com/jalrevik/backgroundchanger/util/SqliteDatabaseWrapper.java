package com.jalrevik.backgroundchanger.util;

/**
 * The database a QueryCursorFactory's queries run on.
 */
public class SqliteDatabaseWrapper {
}
