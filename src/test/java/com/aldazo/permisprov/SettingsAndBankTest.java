/*
 * Checks the settings screens and the question bank against the bundled database. It covers both
 * ranking tables as shown, the stored sound switch, the confirmed reset that recopies the
 * database, the version check that decides whether a copy is needed, and the bank queries with
 * their language filter. Each test starts from the copy made in the setup step, recorded as
 * version 1.2.
 */
package com.aldazo.permisprov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.aldazo.permisprov.database.DBHelper;
import com.aldazo.permisprov.model.Answer;
import com.aldazo.permisprov.model.Question;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndBankTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private DBHelper db;

	@Before
	public void copyDatabase() throws Exception {
		db = new DBHelper(context);
		db.create();
		// Records the copy as made for version 1.2, the value that checkCopied later compares
		// against.
		new SessionManager(context).createCopiedSession("1.2");
	}

	@Test
	public void rankingShowsBothTables() {
		db.updateRankingTest(1, 8);
		db.updateRankingPanneau(2, 6);
		// Each table shows a heading, then ranks one to five as "rank. points". Only the two rows
		// set above differ from zero, so rank 1 of the quick table shows 8 and rank 2 of the signs
		// shows 6.
		assertEquals(List.of("Quick test", "1. 8", "2. 0", "3. 0", "4. 0", "5. 0",
				"Road signs", "1. 0", "2. 6", "3. 0", "4. 0", "5. 0"),
				Ui.texts(Robolectric.buildActivity(RankingActivity.class).setup().get().findViewById(android.R.id.content)));
	}

	@Test
	public void soundButtonFollowsAndFlipsTheStoredSetting() {
		Button sound = (Button) Robolectric.buildActivity(SettingActivity.class).setup().get()
				.findViewById(R.id.btn_sound);
		assertEquals("Sound on", sound.getText().toString());
		// Index 1 of the compound drawables is the top one, and its icon must follow the text.
		assertEquals(R.drawable.audioiconon, shadowOf(sound.getCompoundDrawables()[1]).getCreatedFromResId());
		sound.performClick();
		assertEquals("Sound off", sound.getText().toString());
		assertEquals(R.drawable.audioiconoff, shadowOf(sound.getCompoundDrawables()[1]).getCreatedFromResId());
		assertFalse(new SessionManager(context).getSoundSetting());
		// A new screen has to read the flipped value back from storage, not from the old button.
		Button reopened = (Button) Robolectric.buildActivity(SettingActivity.class).setup().get()
				.findViewById(R.id.btn_sound);
		assertEquals("Sound off", reopened.getText().toString());
	}

	@Test
	public void resetAsksThenRecopiesTheBundledRankings() {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		db.updateRankingTest(1, 9);
		settings.findViewById(R.id.btn_reset).performClick();
		// The neutral button cancels, so after waiting out the reset's delay the 9 just written is
		// still there.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Ui.waitFor(4000);
		assertEquals(9, new DBHelper(context).getRankingTest().get(0).getPoints());

		settings.findViewById(R.id.btn_reset).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Running pending work shows the first toast at once; the finishing toast follows only
		// after 4 s.
		Ui.waitFor(0);
		assertEquals(settings.getString(R.string.resetToastPr), ShadowToast.getTextOfLatestToast());
		Ui.waitFor(4000);
		assertEquals(settings.getString(R.string.resetToast), ShadowToast.getTextOfLatestToast());
		// a new helper, as the next screen opens one: the test's own still reads the replaced file
		assertEquals(0, new DBHelper(context).getRankingTest().get(0).getPoints());
		assertTrue(new SessionManager(context).IsCopiedAlready());
	}

	@Test
	public void checkCopiedOnlyForTheRecordedVersion() {
		SessionManager session = new SessionManager(context);
		assertTrue(session.checkCopied("1.2"));
		assertFalse(session.checkCopied("1.3"));
		// Clearing the preferences file drops the recorded version, so a fresh manager reports no
		// copy even for 1.2.
		context.getSharedPreferences("PermisProvPreference", 0).edit().clear().commit();
		assertFalse(new SessionManager(context).checkCopied("1.2"));
	}

	@Test
	public void questionsAndSignsAreThoseOfTheDeviceLanguage() {
		Locale before = Locale.getDefault();
		try {
			for (Question question : db.getAllQuestions()) {
				assertEquals("en", question.getLang_used());
			}
			assertEquals(10, db.getAllPanneaus().size());
			// Rows are chosen by the device language, so with French as the default neither list
			// has any match.
			Locale.setDefault(Locale.FRENCH);
			assertTrue(db.getAllQuestions().isEmpty());
			assertTrue(db.getAllPanneaus().isEmpty());
		} finally {
			// The default locale is JVM-wide, so restoring it keeps later tests in English.
			Locale.setDefault(before);
		}
	}

	@Test
	public void bankCallsReadTheBundledData() {
		assertEquals(1, db.getAllExams().size());
		long exam = db.getAllExams().get(0).getId();
		assertEquals(db.getQuestionCount(), db.getQuestionsByExam(exam).size());
		assertEquals(db.getPanneauCount(), db.getPanneauByExam(exam).size());
		Question question = db.getQuestionById(db.getAllQuestions().get(0).getId()).get(0);
		List<Answer> answers = db.getAllAnswerByQuestion(question.getId());
		// The count query takes an int id, hence the cast from the long.
		assertEquals(db.getAnswersCountByQuestion((int) question.getId()), answers.size());
		int right = db.getAnswerCorrectness(question.getId(), 0);
		// Exactly one listed answer carries the id returned as correct, both here for the question
		// and below for the sign.
		assertEquals(1, answers.stream().filter(a -> a.getId() == right).count());
		long sign = db.getAllPanneaus().get(0).getId();
		int rightSign = db.getPanneauAnswerCorrectness(sign);
		assertEquals(1, db.getAllAnswerByPanneau(sign).stream().filter(a -> a.getId() == rightSign).count());
		assertTrue(db.open());
		db.close();
	}
}
