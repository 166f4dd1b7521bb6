/*
 * Sets the database file name and schema version that SQLiteOpenHelper opens, and keeps one static
 * instance that only init builds, since the constructor is private.
 */
package com.norvelia.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database helper. init(Context) makes its one instance; this code uses no table.
 */
public class DbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "norvelia.db";
    private static final int DATABASE_VERSION = 1;
    private static DbHelper instance;

    private DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            // Stores the application context rather than the caller's, so the static instance does
            // not hold an activity; later calls keep the first instance.
            instance = new DbHelper(context.getApplicationContext());
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
