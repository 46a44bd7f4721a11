/*
 * Keeps one process-wide SQLite connection for the word table in static fields. openWritableDb or
 * openReadableDb must run first, since they build the DatabaseHelper and set db, which every other
 * method uses, and both return the same shared instance. Each row holds a word and its length, and
 * the wordlength index serves getWordList, which returns all words of one length as a cursor that
 * the caller must close.
 */
package com.talvenor.scram;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class UnscrambleDatabase {
	
	public static UnscrambleDatabase instance = new UnscrambleDatabase();
	
	private static  DatabaseHelper dbHelper;
	private static  SQLiteDatabase db;
	
	private static final String WORDLIST_TABLE = "wordlist_table";
	private static final String WORD = "word";
	private static final String WORDLENGTH = "wordlength";
	private static final String WORD_ID = "word_id";
	private static final String INDEX_WORDLENGTH = "idx_wordlength";
	
	
	
	public static final String CREATE_WORDLIST_TABLE = "Create Table IF NOT EXISTS " +WORDLIST_TABLE +" ("
			+WORD_ID + " INTEGER PRIMARY KEY, " 
			+WORD +" TEXT ,"
			+WORDLENGTH + " INTEGER NOT NULL" +")" ;
	// Table End
	// Index Start
	
	public static final String CREATE_WORD_INDEX = "CREATE INDEX IF NOT EXISTS " + INDEX_WORDLENGTH +" ON " +WORDLIST_TABLE + "("+ WORDLENGTH +" ASC" + ")";
	
	/**
	 * Each call replaces the static helper and connection, so every holder of instance uses the
	 * most recent connection.
	 */
	public static UnscrambleDatabase openReadableDb(Context context) {
		dbHelper = new DatabaseHelper(context);
		db = getReadableDb();
		return instance;
	}
	
	public static UnscrambleDatabase openWritableDb(Context context) {
		dbHelper = new DatabaseHelper(context);
		db = getWritableDb();
		return instance;
	}
	
	public static  SQLiteDatabase getWritableDb() {
		return dbHelper.getWritableDatabase();
	}
	
	public static SQLiteDatabase getReadableDb() {
		return dbHelper.getReadableDatabase();
	}
	
	public static void closeDb(){
		
		dbHelper.close();
		db.close();
		
	}
	
	/**
	 * Counts by reading every row; queryCount is the cheaper test for an empty table.
	 */
	public static int getWordCount(){
		
		int cursorCount;
		Cursor wordCursor = db.query(WORDLIST_TABLE, null, null, null, null,
				null, null);
		cursorCount = wordCursor.getCount();
		wordCursor.close();
		
		return cursorCount;
		
	}
	
	public void beginTransaction(){
		db.beginTransaction();
	
	}
	
	/**
	 * Always marks the transaction successful before ending it, so everything inserted since
	 * beginTransaction is committed.
	 */
	public void finishTransaction(){
		
		try {
			 db.setTransactionSuccessful();
		}finally{
			 db.endTransaction();
		}
}
	public void insertData(String strWord, int wordLen){
		
		
		ContentValues cv = new ContentValues();
		cv.put("word", strWord);
		cv.put("wordlength", wordLen);
		db.insert("wordlist_table", null, cv);
	
	}

	/**
	 * With LIMIT 1, the count is 0 for an empty table and 1 otherwise.
	 */
	public int queryCount(){
		
		String wordquery = "Select word_id from "+"wordlist_table"+ " limit 1 " ;		
		Cursor results = db.rawQuery(wordquery, null);
		int count = results.getCount();
		results.close();
		return count;
}

	public Cursor getWordList(int wordlen){
		String[] strColumns = {"word","wordlength"}; 	
		String[] whereStrParam = {"" + wordlen} ;
		// The length is bound as text, and the column's INTEGER affinity makes SQLite compare it
		// as a number; column names are case-insensitive, so Wordlength matches wordlength.
		return db.query("wordlist_table", strColumns, "Wordlength=? ",
				whereStrParam , null, null, null);

}
}
