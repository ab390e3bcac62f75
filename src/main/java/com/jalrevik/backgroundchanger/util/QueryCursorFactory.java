/*
 * SQLite cursor factory that hands each query, wrapped in a QueryProgram, to a BindableQuery
 * before returning a plain SQLiteCursor.
 */
package com.jalrevik.backgroundchanger.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
  public final BindableQuery queryLogger;

  public QueryCursorFactory(SqliteDatabaseWrapper futureDatabaseConfiguration, BindableQuery queryLogger) {
    this.queryLogger = queryLogger;
  }

  @Override
  public Cursor newCursor(SQLiteDatabase database,
      SQLiteCursorDriver driver,
      String editTable,
      SQLiteQuery query) {
    // Binding happens before the cursor is built, once for every cursor this factory creates.
    this.queryLogger.bindTo(new QueryProgram(query));
    return new SQLiteCursor(driver, editTable, query);
  }
}
