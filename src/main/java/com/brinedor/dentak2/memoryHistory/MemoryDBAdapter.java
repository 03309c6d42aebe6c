/*
 * Keeps rows of the "memory" table through the database handle inherited from DBAdapter. The
 * constructor creates the table if it is missing; delete and update each open the database, run
 * one statement keyed by the entry's rowId, and close it again. SQLiteException is printed and
 * swallowed, so callers get no sign that a write failed.
 */
package com.brinedor.dentak2.memoryHistory;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.brinedor.dentak.DBAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.history.MemoryEntry;

@SuppressLint(value={"Recycle"})
public final class MemoryDBAdapter
extends DBAdapter {
  public final void delete(MemoryEntry entity) {
    Intrinsics.checkNotNullParameter(entity, "entity");
    // The row id is numeric and goes straight into the where clause, so no selection arguments are
    // passed.
    String whereClauses = "_id=" + entity.rowId;
    try {
      this.open();
      this.database.delete("memory", whereClauses, null);
      this.database.close();
    }
    catch (SQLiteException e) {
      e.printStackTrace();
    }
  }

  public final void update(MemoryEntry entity) {
    ContentValues contentValues = new ContentValues(1);
    // Only the "memory" column changes; the row keeps its _id.
    contentValues.put("memory", entity.memoryText);
    String whereClauses = "_id=" + entity.rowId;
    try {
      this.open();
      this.database.update("memory", contentValues, whereClauses, (String[])null);
      this.database.close();
    }
    catch (SQLiteException e) {
      e.printStackTrace();
    }
  }

  public MemoryDBAdapter(Context context) {
    super(context);
    try {
      this.open();
      // Runs on every construction; IF NOT EXISTS turns repeat runs into no-ops.
      this.database.execSQL("CREATE TABLE IF NOT EXISTS \"memory\" (\"_id\" INTEGER,\"memory\" INTEGER, PRIMARY KEY (\"_id\" AUTOINCREMENT))");
      this.close();
    }
    catch (SQLiteException sqE) {
      Log.d((String)"TAG", (String)"====================================");
      sqE.printStackTrace();
      Log.d((String)"TAG", (String)"====================================");
    }
  }
}
