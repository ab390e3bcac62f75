package com.jalrevik.backgroundchanger.util;

import android.database.sqlite.SQLiteQuery;

/**
 * A compiled query that arguments are bound to.
 */
public class QueryProgram {
    public final SQLiteQuery query;

    public QueryProgram(SQLiteQuery query) {
        this.query = query;
    }
}
