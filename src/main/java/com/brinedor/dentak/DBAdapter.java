package com.brinedor.dentak;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.calculator.ui.Formula;

/**
 * The app's SQLite database: table calc holds the calculation history (a, b, ope, ans) and table
 * memory (made by MemoryDBAdapter) the memory values. open() must come before any use of database.
 */
public class DBAdapter {
    public final SQLiteOpenHelper helper;
    public SQLiteDatabase database;

    public DBAdapter(Context context) {
        helper = new SQLiteOpenHelper(context, "dentak.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The memory table is made by MemoryDBAdapter, which every start constructs.
                db.execSQL("CREATE TABLE calc (_id INTEGER PRIMARY KEY AUTOINCREMENT, a TEXT, b TEXT, ope TEXT, ans TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public final DBAdapter open() {
        database = helper.getWritableDatabase();
        return this;
    }

    public final void close() {
        helper.close();
    }

    /**
     * Adds one calc row and returns its _id, or -1 when the insert fails.
     */
    public final long insert(Formula formula) {
        ContentValues values = new ContentValues(4);
        values.put("a", formula.firstOperand);
        values.put("b", formula.secondOperand);
        values.put("ope", formula.operator);
        values.put("ans", formula.answer);
        return database.insert("calc", null, values);
    }
}
