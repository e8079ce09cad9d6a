/*
 * Shows the stored top-five scores for the two ranking tables, the quick test and the Panneau
 * test, each as a line "n. points". onCreate does all the work once. It binds the ten result
 * TextViews and two underlined headers, reads both ranking lists from DBHelper, and routes every
 * row to the view whose position matches the row's id. It also records the device language in the
 * static sDefaultLang.
 */
package com.aldazo.permisprov;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

import com.aldazo.permisprov.database.DBHelper;
import com.aldazo.permisprov.model.RankingPanneau;
import com.aldazo.permisprov.model.RankingTest;

import java.util.List;
import java.util.Locale;

public class RankingActivity extends ActionBarActivity {
	private TextView txt_result1, txt_result2, txt_result3, txt_result4,
			txt_result5, txt_resultp1, txt_resultp2, txt_resultp3,
			txt_resultp4, txt_resultp5, txt_testMarks, txt_panneauMarks;
	/**
	 * Written on each onCreate from the device locale, for example "fr"; being static, it is
	 * shared by every instance of this class.
	 */
	public static String sDefaultLang;

	DBHelper db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ranking);

		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.dereva_logo);
		sDefaultLang = Locale.getDefault().getLanguage();

		db = new DBHelper(getApplicationContext());
		txt_result1 = (TextView) findViewById(R.id.txt_result1);
		txt_result2 = (TextView) findViewById(R.id.txt_result2);
		txt_result3 = (TextView) findViewById(R.id.txt_result3);
		txt_result4 = (TextView) findViewById(R.id.txt_result4);
		txt_result5 = (TextView) findViewById(R.id.txt_result5);
		txt_resultp1 = (TextView) findViewById(R.id.txt_resultp1);
		txt_resultp2 = (TextView) findViewById(R.id.txt_resultp2);
		txt_resultp3 = (TextView) findViewById(R.id.txt_resultp3);
		txt_resultp4 = (TextView) findViewById(R.id.txt_resultp4);
		txt_resultp5 = (TextView) findViewById(R.id.txt_resultp5);
		txt_testMarks = (TextView) findViewById(R.id.txt_testranks);
		// setPaintFlags replaces the whole flag set, so the header is drawn with the underline
		// flag only.
		txt_testMarks.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		txt_panneauMarks = (TextView) findViewById(R.id.txt_panneauranks);
		txt_panneauMarks.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

		List<RankingTest> allRankingsTest = db.getRankingTest();
		List<RankingPanneau> allRankingsPanneau = db.getRankingPanneau();

		// Only ids 1 to 5 are shown; a row with any other id is skipped, and a position with no
		// row keeps its text from the layout. Example: a row with id 2 and 7 points becomes "2. 7"
		// in txt_result2.
		for (RankingTest rank : allRankingsTest) {
			if (rank.getId() == 1) {
				txt_result1.setText("1. " + rank.getPoints());
			} else if (rank.getId() == 2) {
				txt_result2.setText("2. " + rank.getPoints());
			} else if (rank.getId() == 3) {
				txt_result3.setText("3. " + rank.getPoints());
			} else if (rank.getId() == 4) {
				txt_result4.setText("4. " + rank.getPoints());
			} else if (rank.getId() == 5) {
				txt_result5.setText("5. " + rank.getPoints());
			}
		}
		// Same routing for the Panneau ranking, into the txt_resultp views.
		for (RankingPanneau rankp : allRankingsPanneau) {
			if (rankp.getId() == 1) {
				txt_resultp1.setText("1. " + rankp.getPoints());
			} else if (rankp.getId() == 2) {
				txt_resultp2.setText("2. " + rankp.getPoints());
			} else if (rankp.getId() == 3) {
				txt_resultp3.setText("3. " + rankp.getPoints());
			} else if (rankp.getId() == 4) {
				txt_resultp4.setText("4. " + rankp.getPoints());
			} else if (rankp.getId() == 5) {
				txt_resultp5.setText("5. " + rankp.getPoints());
			}
		}
	}

}
