/*
 * Shows a finished test's score out of 10 and merges it into the matching top-five table. The
 * score and the test kind arrive as the extras correctAns and functionNext. The value "Quick"
 * selects the test ranking and any other value selects the Panneau ranking, both when saving and
 * when testAgainClicked starts the next run. Saving happens in onCreate, and only on first
 * creation.
 */
package com.aldazo.permisprov;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.aldazo.permisprov.database.DBHelper;
import com.aldazo.permisprov.model.RankingPanneau;
import com.aldazo.permisprov.model.RankingTest;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TestResultActivity extends ActionBarActivity {
	private static final String LOG = "QuickTest";
	private TextView txt_resultpoints;
	public int correctAns;
	public String functionNext;
	/**
	 * Set from the device locale on each onCreate; static, so shared by all instances.
	 */
	public static String sDefaultLang;

	DBHelper db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_result);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.dereva_logo);
		sDefaultLang = Locale.getDefault().getLanguage();

		db = new DBHelper(getApplicationContext());

		Bundle bundleData = getIntent().getExtras();
		if (bundleData != null) {
			correctAns = bundleData.getInt("correctAns");
			functionNext = bundleData.getString("functionNext");
		}

		txt_resultpoints = (TextView) findViewById(R.id.txt_resultpoints);
		// Without extras correctAns stays 0, so the screen shows "Points : 0 / 10".
		int points = correctAns;
		txt_resultpoints.setText("Points : " + points + " / 10");
		// A screen recreated after a rotation shows the same result, whose score is already saved.
		if (savedInstanceState != null) return;
		if (functionNext.equals("Quick")) {
			Log.i(LOG, "Saving points Test");
			List<RankingTest> allRankingsTest = db.getRankingTest();
			// The array is one slot longer than the table and filled by id - 1, so ids must run
			// from 1 to the list size; the new score takes the last slot.
			int[] array = new int[allRankingsTest.size() + 1];
			for (RankingTest ranksT : allRankingsTest) {
				array[(int) ranksT.getId() - 1] = ranksT.getPoints();
			}
			array[allRankingsTest.size()] = points;
			Arrays.sort(array);

			// Store the highest scores, dropping the lowest one
			int j = 1;
			// After the ascending sort the lowest value sits at index 0, and this loop writes from
			// the top down to index 1. Rank 1 gets the highest score and the lowest is dropped.
			// Example: stored 8,6,5,3,2 plus 7 sorts to 2,3,5,6,7,8 and saves 8,7,6,5,3. With an
			// empty table the array has one slot and nothing is saved.
			for (int i = array.length - 1; i > 0; i--) {
				db.updateRankingTest(j, array[i]);
				j++;
			}
		} else {
			Log.i(LOG, "Saving points Panneau");
			List<RankingPanneau> allRankingsPanneau = db.getRankingPanneau();
			int[] array = new int[allRankingsPanneau.size() + 1];
			for (RankingPanneau ranksP : allRankingsPanneau) {
				array[(int) ranksP.getId() - 1] = ranksP.getPoints();
			}
			array[allRankingsPanneau.size()] = points;
			Arrays.sort(array);

			int j = 1;
			// Same merge for the Panneau table.
			for (int i = array.length - 1; i > 0; i--) {
				db.updateRankingPanneau(j, array[i]);
				j++;
			}

		}
	}

	// Method to deal with Back home button
	public void backHomeClicked(View view) {
		Log.i(LOG, "Going Back to home");
		Intent intent = new Intent(this, DashboardActivity.class);
		startActivity(intent);
	}

	public void testAgainClicked(View view) {
		// Restarts the same kind of test as the one just scored.
		if (functionNext.equals("Quick")) {
			Log.i(LOG, "Test again");
			// Launching the QuickTest Activity
			Intent intent = new Intent(this, QuickTestActivity.class);
			startActivity(intent);
		} else {
			Log.i(LOG, "Panneau again");
			// Launching the PanneauTest Activity
			Intent intent = new Intent(this, PanneauTestActivity.class);
			startActivity(intent);

		}
	}

	@Override
	public void onBackPressed() {
		Intent mainActivityView = new Intent(TestResultActivity.this,
				DashboardActivity.class);
		startActivity(mainActivityView);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_test_result, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		boolean returnId = true;
		// Both menu_home and menu_help open the dashboard; other items go to the default handling.
		Intent dashBoardView = new Intent(TestResultActivity.this,
				DashboardActivity.class);
		switch (item.getItemId()) {
		case R.id.menu_home:
			startActivity(dashBoardView);
			break;
		case R.id.menu_help:
			startActivity(dashBoardView);
			break;

		default:
			returnId = super.onOptionsItemSelected(item);
			break;
		}
		return returnId;
	}
}
