/*
 * Opens the Unscrambler_db SQLite file at version 1 and, only when the file is first created,
 * builds the word table and then its wordlength index; onUpgrade changes nothing.
 */
package com.talvenor.scram;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "Unscrambler_db";// name of the Db
    private static final int DB_VERSION = 1;
    private Context cntxt;


    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        cntxt = context;
    }



    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(UnscrambleDatabase.CREATE_WORDLIST_TABLE);
        // The table must exist first, because the index statement names wordlist_table.
        db.execSQL(UnscrambleDatabase.CREATE_WORD_INDEX);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


}
