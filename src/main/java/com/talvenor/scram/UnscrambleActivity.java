/*
 * Lists the dictionary words that can be made from a jumbled 3 to 20 character entry, grouped by
 * length from longest down, with one optional ? allowed to cover a single missing letter. onCreate
 * opens the shared word database and, when no 20-letter word is stored, loads the bundled lists in
 * an InsertWordList task. The Go key or the button runs actionUnscramble, which resets shared
 * state and starts unscramble or unscrambleJumbled on a worker thread. That thread fills
 * hashResults per length and posts SEARCH_FINISHED to msgHandler, whose main-thread displayResult
 * builds the list rows and the email text for btnEmailListener.
 */
package com.talvenor.scram;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.text.util.Linkify;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

@SuppressLint("UseSparseArrays")
public class UnscrambleActivity extends ActionBarActivity {

	/**
	 * Shared wrapper returned by openWritableDb; the worker threads and the insert task query and
	 * insert through it.
	 */
	private UnscrambleDatabase m_unsDb;
	/**
	 * Message code the worker threads post to msgHandler once a search has filled hashResults.
	 */
	private static final int SEARCH_FINISHED = 1;
	private EditText etUnscr;
	
	/**
	 * Plain-text copy of the latest results, restarted by actionUnscramble, extended by
	 * displayResult and sent by btnEmailListener; it stays null until the first search.
	 */
	private StringBuffer bufferEmail;
	
	/**
	 * Every word length the search accepts; actionUnscramble gives each one an empty list in
	 * hashAll, so hashAll.get(i) is non-null for any i from 3 to 20.
	 */
	private int[] keys = {3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20};
	/**
	 * Dictionary words per length, loaded from the database by the worker thread; the lists are
	 * replaced with empty ones before each search, so every search reads them afresh.
	 */
	private HashMap<Integer, ArrayList<String>> hashAll = new HashMap<Integer, ArrayList<String>>();
	/**
	 * Matches per word length, each a run of words ending in ", "; cleared at the start of each
	 * search, filled by the worker for lengths 3 up to the entry length, and read by
	 * displayResult.
	 */
	private HashMap<Integer, StringBuffer> hashResults = new HashMap<Integer, StringBuffer>();
	private AlertDialog.Builder alert;
	private ProgressDialog findDialog;
	private ProgressDialog mInsertDialog;
	private ListView listresults;
	private Context context;
	/**
	 * Text placed in the full-length row when no word uses every character of the entry.
	 */
	private String strcannot;
	
	private ResultsViewAdapter resultsAdapter;
	private AdView adView;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Initialize the Mobile Ads SDK.
		MobileAds.initialize(getApplicationContext(), getString(R.string.banner_ad_unit_id));
		
		context = this;
		strcannot = getString(R.string.strcannot);
		
		View mainView = getLayoutInflater().inflate(R.layout.activity_unscramble, null);
		setContentView(mainView);
		
		listresults = (ListView)mainView.findViewById(R.id.listresults); 
		adView = (AdView)mainView.findViewById(R.id.adView);
	// Kept hidden until displayResult has rows to show, and hidden again at the start of every
	// search.
	listresults.setVisibility(View.INVISIBLE); 
	AdRequest adRequest = new AdRequest.Builder().build();
	// Load the adView with the ad request.
		adView.loadAd(adRequest);
	
    alert = new AlertDialog.Builder(this);
    
    findDialog = new ProgressDialog(this);
    findDialog.setMessage(getString(R.string.strFind));
    findDialog.setIndeterminate(true);
    findDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    // Back must not hide it, or a second search clears hashResults under the running one.
    findDialog.setCancelable(false);
    
    // Must run before the queries below, because openWritableDb also sets the static connection
    // that every UnscrambleDatabase method uses.
    m_unsDb = UnscrambleDatabase.openWritableDb(this);
	
	// Its message is set below, and only when a load is needed.
	mInsertDialog = new ProgressDialog(this);
	mInsertDialog.setIndeterminate(true);
	mInsertDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	
	// InsertWordList loads newwordlist only when it finds no 20-letter word, so an empty result
	// here means that list, and modwordlist too if the table is empty, still has to be loaded.
	Cursor cursor = m_unsDb.getWordList(20);
	
	if (cursor.getCount() == 0 )	{
		
		String strProgress = getString(R.string.strupdatingDb);
		// A completely empty table gets the first-install message; otherwise only the second list
		// is missing and the update message is shown.
		if (m_unsDb.queryCount() == 0)
			strProgress = getString(R.string.strDb);
		
	    mInsertDialog.setMessage(strProgress);
		
		InsertWordList insertData = new InsertWordList();
		// Runs in the background; its onPreExecute shows mInsertDialog with the message chosen
		// above.
		insertData.execute();
		
	}
	cursor.close();
	
	etUnscr = (EditText)findViewById(R.id.etUnscranble);
	
	etUnscr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
		
		
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			boolean handled = false;
			// Only the Go action starts a search; returning false for other actions lets the
			// editor handle them normally.
			if (actionId == EditorInfo.IME_ACTION_GO) {	    		
				 
				actionUnscramble();
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
				handled = true;
		      
	        }
	        
	        return handled;
		}
	});
	 
	Button btnUnscr = (Button)findViewById(R.id.btnUnscramble);
	 
	 // actionUnscramble makes the field unfocusable; touching it restores focus in touch mode, and
	 // returning false lets the touch still reach the field's own handling.
	 etUnscr.setOnTouchListener(new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			etUnscr.setFocusableInTouchMode(true);
			etUnscr.requestFocus();
			return false;
		}
	});
	btnUnscr.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			actionUnscramble();
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		}
	});
	//this block of code hides the 3 dot overflow if it is showing in action bar
	try {

            ViewConfiguration config = ViewConfiguration.get(this);

            // Reflection clears ViewConfiguration's private sHasPermanentMenuKey flag, which the
            // action bar reads when deciding whether to show its overflow button; if the field is
            // absent or inaccessible, the caught exception is printed and the flag is left as it
            // was.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");

            if(menuKeyField != null) {

                menuKeyField.setAccessible(true);

                menuKeyField.setBoolean(config, false);

            }

        } catch (NoSuchFieldException e) {

        	e.printStackTrace();

        } catch (IllegalArgumentException e) {

        	e.printStackTrace();

        } catch (IllegalAccessException e) {

        	e.printStackTrace();

        }
  
	}
	
	/**
	 * Resets per-search state, checks the trimmed entry, and starts one of the two background
	 * searches behind the spinner; invalid input only raises an alert, leaving the list hidden and
	 * hashResults empty.
	 */
	private void actionUnscramble(){
		// The touch listener set in onCreate gives the field its focus back.
		etUnscr.setFocusable(false);	
		bufferEmail = new StringBuffer();
		listresults.setVisibility(View.INVISIBLE);
		hashResults.clear();
		// Fresh empty lists make the worker thread reload each length from the database during
		// this search.
		for (int i=0; i<keys.length;i++ ){
				hashAll.put(keys[i], new ArrayList<String>());
			}
		
		String str = etUnscr.getText().toString().trim();
		
		// The trimmed text is measured, so surrounding spaces do not count, while a ? counts as
		// one character.
		if(str.length() <3 || str.length() > 20){
			
			setAlert(context.getString(R.string.strAlert), context.getString(R.string.strUnscram));
		}		
		
		else{
			bufferEmail.append("\n Results for jumbled word " + str);
			if( str.contains("?")){
				// check the wildcard occurs only once
				int partCount = str.split("\\?",-1).length;
				
				// split with limit -1 keeps empty trailing parts, so there is one more part than
				// there are ? marks: "ca?" gives 2 parts and runs, while "c??" gives 3 and is
				// refused.
				if(partCount > 2)
					setAlert(context.getString(R.string.alert_wildcard), context.getString(R.string.strUnscram));
				else{
					// The dialog cannot be cancelled and is dismissed only by msgHandler when the
					// worker posts SEARCH_FINISHED.
					findDialog.show();
					unscrambleJumbled(str);
				}
				
			}else{
				findDialog.show();
				unscramble(str);
			}
			
		}
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_unscramble, menu);
		return true;
	}
	
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean handled;
	    switch (item.getItemId()) {
	    case R.id.menu_about:
	    	
				AlertDialog.Builder newalertBuilder = new AlertDialog.Builder(this);
				
				newalertBuilder.setCancelable(true);
				  
				newalertBuilder
				.setNegativeButton(getString(R.string.strok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int whichButton) {
								dialog.cancel();
								dialog.dismiss();
							}
						});
				
				AlertDialog aboutDialog = newalertBuilder.create();
				aboutDialog.setTitle(getResources().getString(R.string.app_name));  
				aboutDialog.setMessage(getResources().getString(R.string.strABout));	
				aboutDialog.setIcon(R.drawable.ic_launcher);
				// Shown before the message view is looked up below, since an AlertDialog builds
				// its content views when it is first shown.
				aboutDialog.show();
				
				//Linkify Addresses
				Linkify.addLinks(((TextView)aboutDialog.findViewById(android.R.id.message)), Linkify.ALL);
				
				handled = true;
	    	break;
	    	
	    default:
	    	// Other items go to the default handling, whose result is returned.
	    	handled = super.onOptionsItemSelected(item);
	    }
		
	    return handled;
	}
	
	// This function is for uncrambling jubmbled words with a wildcard
	public void unscrambleJumbled(String strScrambled){
		// Runs the wildcard search on its own thread: each word of length 3 up to the entry length
		// is matched letter by letter against the entry, allowing one word letter the entry lacks,
		// and the matches are appended to hashResults.
		new Thread(){ 
			
			public void run() {
				
				// Gives this thread its own Looper, which the myLooper().quit() and loop() calls
				// at the end depend on.
				Looper.prepare();
				
				// The length includes the ?, so the entry "ca?" searches only length 3, while
				// "cat?" searches lengths 3 and 4.
				int unscrambledwordlength = strScrambled.trim().length();
				// Each row for lengths 3 up to the entry length exists before any append, and
				// these are the rows displayResult will show.
				for(int j=3; j<=unscrambledwordlength; j++ ) hashResults.put(j, new StringBuffer());
				
					for(int i=3; i<=unscrambledwordlength; i++ ){
						
						ArrayList<String> arrayListWords = hashAll.get(i);
							
						// The lists were emptied by actionUnscramble, so each length is loaded
						// here once per search; a length with no stored words stays empty and
						// matches nothing.
						if(arrayListWords.size() == 0){
							
							Cursor wordListCursor = m_unsDb.getWordList(i);
							
							if(wordListCursor.moveToFirst()){
								while (!wordListCursor.isAfterLast()){
							    	
									arrayListWords.add(wordListCursor.getString(0));
									
									wordListCursor.moveToNext();
							      }
							   }
							
								 wordListCursor.close();
							 
								for(String strOriginalWordList:arrayListWords){				
									
									// Fresh copies for each word: matched letters are deleted from
									// both, so a letter that repeats in the word needs as many
									// copies in the entry.
									StringBuilder strBuilderScram = new StringBuilder(strScrambled);
									StringBuilder strWord = new StringBuilder(strOriginalWordList);	
									// count holds the word letters the entry lacks. For the entry
									// "ca?" and the word "cat", c and a are removed, t misses
									// once, strWord ends as "t" and the word is kept; "dog" misses
									// d and o and is dropped.
									int count = 0;
									for(int j=0; j< strOriginalWordList.length(); j++){
										
										
										// intstrword is always found, because only matched
										// letters, one occurrence each, have been removed from
										// strWord so far.
										int intcontains = strBuilderScram.indexOf(Character.toString(strOriginalWordList.charAt(j)));
										int intstrword	 = strWord.indexOf(Character.toString(strOriginalWordList.charAt(j)));
										
										
										// A missing letter stays in strWord; a second miss stops
										// the scan early, since strWord then keeps at least two
										// letters and cannot pass.
										if (intcontains >=0 ){
											strBuilderScram.deleteCharAt(intcontains);
											strWord.deleteCharAt(intstrword);
										}
										else if(++count ==2)
											break;		
																
								}
									// at most one letter may be left over for the wildcard
									if(strWord.length() == 0 || strWord.length() == 1)	
										hashResults.get(i).append(strOriginalWordList+", ");
										
								} 
					}
					
				}
				
				
				// Only the full-length row is given the strcannot text when it is empty; shorter
				// empty rows become "No word found" in displayResult.
				if(hashResults.get(unscrambledwordlength).length() == 0)
					hashResults.get(unscrambledwordlength).append(strcannot);
				
				// Posts to msgHandler, which runs displayResult on the main thread after this
				// thread has finished writing hashResults.
				setRes();		
				
				// Quit first, so loop() returns and the thread ends.
				Looper.myLooper().quit();
				Looper.loop();
			}
	  
	}.start();

   }	
	
	// This function is used for unscrambling all words without wildcard
	public void unscramble(String strScrambled){
		
		// The entry's letters are sorted once, before the thread starts, so the exact-length test
		// can compare sorted strings.
		char[] chScrambled = strScrambled.toCharArray();
		Arrays.sort(chScrambled);
		final String sortedUnscrm = new String(chScrambled);
		
		
		// Runs the plain search on its own thread, filling hashResults for lengths 3 up to the
		// entry length as unscrambleJumbled does, but with no missing letter allowed.
		new Thread(){ 
			
			public void run() {
				
				Looper.prepare();
				
				int unscrambledwordlength = strScrambled.trim().length();
				for(int j=3; j<=unscrambledwordlength; j++ ) hashResults.put(j, new StringBuffer());
				
					for(int i=3; i<=unscrambledwordlength; i++ ){
						
						ArrayList<String> arrayListWords = hashAll.get(i);
							
						if(arrayListWords.size() == 0){
							
							Cursor wordListCursor = m_unsDb.getWordList(i);
							
							if(wordListCursor.moveToFirst()){
								while (!wordListCursor.isAfterLast()){
							    	
									arrayListWords.add(wordListCursor.getString(0));
									
									wordListCursor.moveToNext();
							      }
							   }
							
								 wordListCursor.close();
							 
								// A word as long as the entry must use every letter, so comparing
								// sorted letters decides it: the entry "tca" and the word "act"
								// both sort to "act" and match.
								if (unscrambledwordlength == i){
									
									for(String strWordList:arrayListWords){
										
										char[] chWordList = strWordList.toCharArray();
										Arrays.sort(chWordList);
										String strSortedWordList = new String(chWordList);
										
										if(strSortedWordList.equals(sortedUnscrm)){
											hashResults.get(i).append(strWordList + ", ");
										}				
										
									} 
									
								}else{				
							 		
										// Shorter words only need each of their letters to be
										// found in the entry, with each entry letter used at most
										// once: with the entry "tcas", "sat" empties strWord and
										// is kept, while "see" stops at its first e.
										for(String strOriginalWordList:arrayListWords){				
											
											StringBuilder strBuilderScram = new StringBuilder(strScrambled);
											StringBuilder strWord = new StringBuilder(strOriginalWordList);	
											
											for(int j=0; j< strOriginalWordList.length(); j++){
												
												
												int intcontains = strBuilderScram.indexOf(Character.toString(strOriginalWordList.charAt(j)));
												int intstrword	 = strWord.indexOf(Character.toString(strOriginalWordList.charAt(j)));
												 
												 if (intcontains >=0 ){
												
													strBuilderScram.deleteCharAt(intcontains);
													strWord.deleteCharAt(intstrword);
													
												 }
												 else{
													 break;		
												 }
																		
										}
											// An empty strWord means every letter of the word was
											// matched before the scan ended.
											if(strWord.length() ==0)
												hashResults.get(i).append(strOriginalWordList+", ");
										} 
									}
				}
					
					
				}
				
			
				
				if(hashResults.get(unscrambledwordlength).length() == 0)
					hashResults.get(unscrambledwordlength).append(strcannot);
				
				setRes();		
				
				// Quit first, so loop() returns and the thread ends.
				Looper.myLooper().quit();
				Looper.loop();
			}
	  
	}.start();
		

		
	
	}
	
	/**
	 * Called from a worker thread; it only hands off to msgHandler, which does all view updates.
	 * The 0 passed as obj is never read by handleMessage.
	 */
	public void setRes() {
		
		msgHandler.sendMessage(msgHandler.obtainMessage(SEARCH_FINISHED, 0)); //List Set by Handler
		
	}
	
	
	/**
	 * Reuses the one builder from onCreate; each show() creates a new dialog with the latest title
	 * and message.
	 */
	public void setAlert(String strAlertMsg,String strAlertTitle) {
		
		alert.setMessage(strAlertMsg);
		alert.setTitle(strAlertTitle);
		alert.show();
		}
	

	/**
	 * Created while the activity is constructed on the main thread, so messages posted from worker
	 * threads are handled on that thread, where the dialogs and views may be changed.
	 */
	final Handler msgHandler = new Handler() {

		public void handleMessage(Message msg) {
			if (msg.what == SEARCH_FINISHED) {
				findDialog.dismiss();
				displayResult();
			}
		}
	};

	/**
	 * Turns hashResults into list rows ordered from the longest length down, trimming each row's
	 * trailing separator and appending the same text to bufferEmail.
	 */
	public void displayResult(){
		
		View headerView = findViewById(R.id.includedlayout);
		headerView.setVisibility(View.VISIBLE);   
		 
		
		Set<Integer> keyset = hashResults.keySet();
		ArrayList<Integer> listkeys = new ArrayList<Integer>(keyset);
		// Reverse order puts longer words first: for an entry length of 5, the rows run 5, 4, 3.
		Collections.sort(listkeys, Collections.reverseOrder());
		
		StringBuffer strBuffresult;
		ArrayList<StringBuffer> resultvalues = new ArrayList<StringBuffer>(20);
		
		
	    for(int row=0; row < listkeys.size(); row++){
	    	
		    	bufferEmail.append("\n\n" + String.valueOf(listkeys.get(row)) + " Letter Words");
		    	
		    	strBuffresult = hashResults.get(listkeys.get(row));
		    	
		    	if( strBuffresult!=null){
		    		
		    		// Each match ends in ", ", so deleting the character two places from the end
		    		// removes the last comma and keeps the space: "cat, act, " becomes "cat, act
		    		// ". Only rows that contain a comma are trimmed this way and added to
		    		// bufferEmail.
		    		if(strBuffresult.length()>1){
		    			if( strBuffresult.indexOf(",") !=-1){
		    				strBuffresult.trimToSize();
		    				strBuffresult.deleteCharAt(strBuffresult.length()-2);
		    				
		    				bufferEmail.append("\n" + strBuffresult.toString());
		    			}
		    		}
		    		
		    		// An empty row is given "No word found" both on screen and in the email text.
		    		if(strBuffresult.length() == 0 ){
		    			
		    			strBuffresult.append("No word found");
		    			bufferEmail.append("\n No word found");		    			
		    		}
		    	}
		    	// Rows in resultvalues stay in the same order as listkeys, and the adapter pairs
		    	// the two lists by position for each title and its words.
		    	resultvalues.add(strBuffresult);
		    	
		}
	    
   	bufferEmail.append("\n\n Download Unscrambler App from");
   	bufferEmail.append("\n https://play.google.com/store/apps/details?id=com.talvenor.scram");
	    
	    resultsAdapter = new ResultsViewAdapter(this, listkeys, resultvalues);
	    listresults.setAdapter(resultsAdapter);
	    listresults.setVisibility(View.VISIBLE);
}
	
	/**
	 * Opens a chooser of apps that handle a mailto: address with no recipient, prefilled with the
	 * subject and the bufferEmail text; if no activity can start, the ActivityNotFoundException is
	 * caught and nothing happens.
	 */
	public void btnEmailListener(View view) {

		Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri
				.fromParts("mailto", "", null));
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Unscrambler Results");
		emailIntent.putExtra(Intent.EXTRA_TEXT, bufferEmail.toString());
		
		try {
			startActivity(Intent.createChooser(emailIntent, "Send email"));
		} catch (ActivityNotFoundException ex) {
			
		}
	}
	/**
	 * Loads the bundled word lists into the database on a background thread while mInsertDialog is
	 * shown; each list is read with a default StreamTokenizer and stored one row per token,
	 * together with its length, inside one transaction.
	 */
	private class InsertWordList extends AsyncTask<String, Integer, String> { 
		@Override 
		protected void onPreExecute() { 
			super.onPreExecute(); 
			  if(mInsertDialog.isShowing() == false) { 					   
				  mInsertDialog.show(); 
			  } 
		} 
			
		@Override 
		protected String doInBackground(String... arg0) {
			
			// modwordlist is loaded only into an empty table, so a database that already holds
			// rows but no 20-letter word skips straight to the second list.
			if (m_unsDb.queryCount() == 0){
				
				InputStream inputStream = getResources().openRawResource(R.raw.modwordlist);
				
				InputStreamReader isr = new InputStreamReader(inputStream);
				
				BufferedReader b = new BufferedReader(isr);
				
				
				StreamTokenizer st = new StreamTokenizer(b);
				// One transaction around the whole load lets SQLite commit the inserts together
				// instead of one at a time.
				m_unsDb.beginTransaction();
				
				try {
				    while (st.nextToken() != StreamTokenizer.TT_EOF) {
				    	String strWord = st.sval.trim();
				    	
				    	// The length is stored with the word so that getWordList can select words
				    	// by length through the wordlength index.
				    	int len = strWord.length();
				    	m_unsDb.insertData(strWord, len);
				    }
				} catch (IOException e) {
					
					e.printStackTrace();
				} finally {
					try { b.close(); } catch (IOException e) { }
				}
				
				
				// finishTransaction always marks success, so after an IOException the words read
				// so far are still committed.
				m_unsDb.finishTransaction();		
			}
			
			//Insert:new WOrdList
			Cursor newCursor = m_unsDb.getWordList(20);
		
			// No 20-letter word is taken to mean that newwordlist has not been loaded yet; it is
			// then added the same way as the first list.
			if (newCursor.getCount() == 0 )	{
				
				InputStream newinputStream = getResources().openRawResource(R.raw.newwordlist);
				
				InputStreamReader newisr = new InputStreamReader(newinputStream);
				BufferedReader newbuffer = new BufferedReader(newisr);
				StreamTokenizer newst = new StreamTokenizer(newbuffer);
				m_unsDb.beginTransaction();
				
				try {
				    while (newst.nextToken() != StreamTokenizer.TT_EOF) {
				    	String strWord = newst.sval.trim();
				    	
				    	int len = strWord.length();
				    	m_unsDb.insertData(strWord, len);
				    }
				} catch (IOException e) {
					
					e.printStackTrace();
				} finally {
					try { newbuffer.close(); } catch (IOException e) { }
				}
				
				newCursor.close();
				m_unsDb.finishTransaction();		
			}	
			
			// onPostExecute never reads this string; it only closes the dialog.
			return "success"; 
		} 
		
		@Override 
		protected void onPostExecute(String result) { 
			if(mInsertDialog.isShowing() == true){ 
				mInsertDialog.dismiss(); 
			} 
		} 

		 
	} 

}
