package com.talvenor.scram;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric, its host here: mvn -q test -Dtest=Launch -Dletters=...
 * Surefire does not pick this class up on its own. The tests share its steps.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void run() throws Exception {
		UnscrambleActivity activity = start();
		String letters = System.getProperty("letters");
		if (letters == null)
			return;
		unscramble(activity, letters);
		AlertDialog alert = shownAlert();
		if (alert != null)
			System.out.println(shadowOf(alert).getTitle() + ": " + shadowOf(alert).getMessage());
		for (String row : rows(activity))
			System.out.println(row);
	}

	/** Creates the activity as Android does and waits until the word lists are loaded. */
	static UnscrambleActivity start() throws InterruptedException {
		UnscrambleActivity activity = Robolectric.buildActivity(UnscrambleActivity.class).setup().get();
		idleUntil(() -> {
			Dialog loading = ShadowDialog.getLatestDialog();
			return loading == null || !loading.isShowing();
		});
		return activity;
	}

	/** Types the letters, clicks Unscramble and waits for the rows or an alert. */
	static void unscramble(UnscrambleActivity activity, String letters) throws InterruptedException {
		((EditText) activity.findViewById(R.id.etUnscranble)).setText(letters);
		activity.findViewById(R.id.btnUnscramble).performClick();
		waitForResult(activity);
	}

	static void waitForResult(UnscrambleActivity activity) throws InterruptedException {
		View list = activity.findViewById(R.id.listresults);
		idleUntil(() -> list.getVisibility() == View.VISIBLE || shownAlert() != null);
	}

	/** The alert the app shows, not one of its progress dialogs; null if none shows. */
	static AlertDialog shownAlert() {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		return alert != null && alert.isShowing() && !(alert instanceof ProgressDialog) ? alert : null;
	}

	/** Each row of listresults as it shows: "title: words"; none while the list is hidden. */
	static List<String> rows(UnscrambleActivity activity) {
		ListView list = (ListView) activity.findViewById(R.id.listresults);
		List<String> rows = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		if (list.getVisibility() != View.VISIBLE || adapter == null)
			return rows;
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.tvTitle)).getText() + ": "
					+ ((TextView) row.findViewById(R.id.tvwords)).getText());
		}
		return rows;
	}

	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
