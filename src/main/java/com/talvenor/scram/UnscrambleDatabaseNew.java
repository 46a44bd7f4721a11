/*
 * Keeps one shared SQLite handle for a word list table whose rows hold a word and its length,
 * reached through static methods and a single instance. The static fields db and dbHelper are set
 * by openReadableDb, openWritableDb or open, so one of these must run before any query, insert or
 * transaction call. Bulk loading goes beginTransaction, then insertData for each word, then
 * finishTransaction. Lookups filter by length through getWordList, which the wordlength index
 * serves.
 */
package com.talvenor.scram;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;

public class UnscrambleDatabaseNew{

	private static final String WORDLIST_TABLE = "wordlist_table";
	private static final String WORD = "word";
    private static final String WORDLENGTH = "wordlength";
    private static final String WORD_ID = "word_id";
    private static SQLiteDatabase db;
    public static final String CREATE_WORDLIST_TABLE = "Create Table IF NOT EXISTS "
            + WORDLIST_TABLE + " (" + WORD_ID
            + " INTEGER PRIMARY KEY, " + WORD + " TEXT ," + WORDLENGTH
            + " INTEGER NOT NULL" + ")";

	private static final String INDEX_WORDLENGTH = "idx_"+WORDLENGTH;
	/**
	 * Indexing wordlength lets the equality filter in getWordList avoid scanning every row.
	 */
	public static final String CREATE_WORD_INDEX = "CREATE INDEX IF NOT EXISTS " + INDEX_WORDLENGTH + " ON " + WORDLIST_TABLE + "(" + WORDLENGTH +" ASC" +")";
    private static UnscrambleDatabaseNew instance = new UnscrambleDatabaseNew();
    private static DatabaseHelper dbHelper;
    
    public static UnscrambleDatabaseNew openReadableDb(Context context){
    	dbHelper = new DatabaseHelper(context);
    	db = getReadableDb();
    	return instance;
    }
    
    public static UnscrambleDatabaseNew getInstance(){
    	return instance;
    }
    
    public static UnscrambleDatabaseNew openWritableDb(Context context){
    	dbHelper = new DatabaseHelper(context);
    	// Database file is prepared before the writable handle is opened; a failure there throws.
    	createDatabase();
    	db = getWritableDb();
    	return instance;
    }
    
    public static SQLiteDatabase getWritableDb(){
    	return dbHelper.getWritableDatabase();
	}
    public static SQLiteDatabase getReadableDb(){
    	return dbHelper.getReadableDatabase();
    }
    
    /**
     * The helper is closed before the handle it produced, and both fields keep their old
     * references afterwards.
     */
    public static void closeDb(){
    	dbHelper.close();
    	db.close();
    }
    
    public static int getWordCount(){    	
        // Every row is fetched only to read the cursor's row count, so the cost grows with table
        // size; queryCount is the cheaper emptiness check.
        Cursor cursor = db.query(WORDLIST_TABLE, null, null, null,
                        null, null, null);            
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    
    public void beginTransaction(){
    	db.beginTransaction();
    }
    /**
     * Marking success inside try and ending in finally commits every insert made since
     * beginTransaction.
     */
    public void finishTransaction(){    	
        try {
     	   db.setTransactionSuccessful();
         } finally {
     	   db.endTransaction();
         }
    }
    public void insertData(String word, int wordLength){
    	ContentValues values = new ContentValues();
    	values.put(WORD,word);
    	values.put(WORDLENGTH, wordLength);
    	db.insert(WORDLIST_TABLE, null, values);
    }
    public int queryCount(){
    	// With limit 1 the count is only ever 0 or 1, so this reports whether the table has any
    	// rows at all.
    	Cursor c= db.rawQuery("Select " + WORD_ID + " from " + WORDLIST_TABLE + " limit 1 ",null);
    	int count=c.getCount();
    	c.close();
    	return count;
    	
    }

    public Cursor getWordList(int length){
        String[] fetchcol = {
                        WORD,
                        WORDLENGTH};
        // The length goes in as a bind argument, so 5 becomes "5"; the caller owns and must close
        // the returned cursor.
        return db.query(WORDLIST_TABLE, fetchcol, WORDLENGTH + "=? ",
                        new String[] { length+"" }, null, null, null);
    }    

    public static UnscrambleDatabaseNew createDatabase() throws SQLException{
		try {	
			dbHelper.createDataBase();		
		} catch (IOException ioe) {
			// An IOException from the helper is rethrown as the unchecked SQLException, keeping
			// the cause.
			throw new SQLException("Could not create the database", ioe);
		}
		return instance;
	}

	public UnscrambleDatabaseNew open() throws SQLException{
		dbHelper.openDataBase();
		dbHelper.close();
		db = dbHelper.getReadableDatabase();
		return instance;
	}
    
}
