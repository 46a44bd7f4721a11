/*
 * Robolectric tests that drive the unscramble screen through the shared steps in Launch: start
 * waits out the loading dialog, unscramble types letters, clicks and waits for rows or an alert,
 * and rows reads each shown result as "title: words". The tests cover loading the word lists,
 * result rows by length, the wildcard, input alerts, the About dialog and emailing results. The
 * database behind UnscrambleDatabase keeps its rows across starts within one test, which the
 * loading test relies on.
 */
package com.talvenor.scram;

import static com.talvenor.scram.Launch.rows;
import static com.talvenor.scram.Launch.shownAlert;
import static com.talvenor.scram.Launch.start;
import static com.talvenor.scram.Launch.unscramble;
import static com.talvenor.scram.Launch.waitForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UnscrambleActivityTest {

	@Test
	public void firstStartLoadsBothListsAndLaterStartsLoadNothing() throws Exception {
		// The first start shows the initial loading message, read from the latest progress dialog.
		start();
		assertEquals("Loading the word list…", loadingMessage());
		assertTrue(UnscrambleDatabase.instance.getWordList(20).getCount() > 0);
		// Kept so the second start can prove it added no words when both lists are already held.
		int words = UnscrambleDatabase.getWordCount();

		start();
		assertEquals(words, UnscrambleDatabase.getWordCount());

		// Holding the first list but no 20-letter word: only the second list is added again.
		int threeLetterWords = UnscrambleDatabase.instance.getWordList(3).getCount();
		// With every 20-letter row gone, the next start reports an update and adds only the second
		// list: 3 twenty-letter words come back while the 3-letter count stays the same, so the
		// first list is not loaded twice.
		UnscrambleDatabase.getWritableDb().delete("wordlist_table", "wordlength=?", new String[] {"20"});
		start();
		assertEquals("Updating the word list…", loadingMessage());
		assertEquals(3, UnscrambleDatabase.instance.getWordList(20).getCount());
		assertEquals(threeLetterWords, UnscrambleDatabase.instance.getWordList(3).getCount());
	}

	@Test
	public void unscrambleShowsOneRowPerLengthLongestFirst() throws Exception {
		UnscrambleActivity activity = start();
		unscramble(activity, "silent");
		List<String> rows = rows(activity);
		// "silent" has 6 letters, so there is one row for each of lengths 6, 5, 4 and 3, longest
		// first.
		assertEquals(4, rows.size());
		assertEquals("6 Letter Words: listen, silent, enlist, tinsel, inlets ", rows.get(0));
		// A length with no match still gets a row, holding "No word found".
		assertEquals("5 Letter Words: No word found", rows.get(1));
		assertTrue(rows.get(3).startsWith("3 Letter Words: "));
		assertTrue(rows.get(3).contains(" let, ten, net, "));
		assertSearchThreadsEnd();

		// A letter used twice in a word needs it twice in the input.
		unscramble(activity, "cast");
		// "sat" appears but not "tat", since "cast" holds only one t.
		assertEquals(Arrays.asList("4 Letter Words: cast ", "3 Letter Words: act, cat, sat "), rows(activity));

		// The keyboard's Go unscrambles too.
		EditText letters = (EditText) activity.findViewById(R.id.etUnscranble);
		letters.setText("tact");
		letters.onEditorAction(EditorInfo.IME_ACTION_GO);
		// Back leaves the search's dialog up, so no second search starts under this one.
		ShadowDialog.getLatestDialog().onBackPressed();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		waitForResult(activity);
		// With two t's in "tact", the 4-letter row shows a different message from "No word found",
		// and "tat" now appears.
		assertEquals(Arrays.asList("4 Letter Words: No word can be made from all these letters",
				"3 Letter Words: act, cat, tat "), rows(activity));
	}

	@Test
	public void wildcardStandsForOneLetter() throws Exception {
		UnscrambleActivity activity = start();
		unscramble(activity, "do?");
		String row = rows(activity).get(0);
		assertTrue(row, row.startsWith("3 Letter Words: ") && row.contains(" dog, god, "));
		// "day" is left out because the ? replaces only one letter, and d and o must both be used.
		assertFalse(row, row.contains("day"));
		assertSearchThreadsEnd();
	}

	@Test
	public void inputChecksAlertAndShowNoRows() throws Exception {
		UnscrambleActivity activity = start();
		// Two letters are too few, 21 letters ("internationalizations") are too many, and a second
		// ? is refused.
		String[][] cases = {{"ab", "Enter 3 to 20 letters."},
				{"internationalizations", "Enter 3 to 20 letters."},
				{"a??b", "Use only one ? as the wildcard."}};
		for (String[] input : cases) {
			unscramble(activity, input[0]);
			AlertDialog alert = shownAlert();
			assertEquals("Unscramble", shadowOf(alert).getTitle());
			assertEquals(input[1], shadowOf(alert).getMessage());
			assertTrue(rows(activity).isEmpty());
			alert.dismiss();
		}
		// Exactly 20 letters passes, so the upper limit is inclusive.
		unscramble(activity, "internationalization");
		assertNull(shownAlert());
		assertEquals("20 Letter Words: internationalization ", rows(activity).get(0));
	}

	@Test
	public void aboutShowsTheAppWithLiveLinks() throws Exception {
		UnscrambleActivity activity = start();
		shadowOf(activity).clickMenuItem(R.id.menu_about);
		AlertDialog about = shownAlert();
		assertEquals("Unscrambler", shadowOf(about).getTitle());
		assertEquals(activity.getString(R.string.strABout), shadowOf(about).getMessage().toString());
		// URL spans on the message view show that its links can be clicked.
		assertTrue(((TextView) about.findViewById(android.R.id.message)).getUrls().length > 0);
	}

	@Test
	public void emailSendsTheResults() throws Exception {
		UnscrambleActivity activity = start();
		View email = activity.findViewById(R.id.includedlayout);
		// The email control stays hidden until a search has shown results.
		assertEquals(View.GONE, email.getVisibility());
		unscramble(activity, "cast");
		assertEquals(View.VISIBLE, email.getVisibility());
		email.performClick();

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual mail intent under EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, send.getAction());
		assertEquals("mailto:", send.getData().toString());
		assertEquals("Unscrambler Results", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// In the mail body, each row's title is on its own line, with its words on the next.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("3 Letter Words\nact, cat, sat "));
	}

	/** Each search runs on a thread of the activity's own; it must end once its rows show. */
	private static void assertSearchThreadsEnd() throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getClass().getEnclosingClass() == UnscrambleActivity.class) {
				thread.join(5000);
				assertFalse("a search thread is still running", thread.isAlive());
			}
	}

	private static String loadingMessage() {
		// Right after start, the latest dialog is the loading ProgressDialog; if any other dialog
		// is latest, the cast fails.
		return shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
	}
}
