/*
 * Drives both tests screen by screen: the quick test of questions and the Panneau test of signs.
 * For each screen an answer is picked, Submit is tapped and the colours are checked. After 2 s the
 * same screen is started again, with the running count in its intent. The right answer is found by
 * matching what is on screen against the bank, so the helpers work whatever order the questions
 * come in. After ten screens the result screen merges the score into its mode's top five, and its
 * buttons and back paths lead on.
 */
package com.aldazo.permisprov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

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
import com.aldazo.permisprov.model.Panneau;
import com.aldazo.permisprov.model.Question;
import com.aldazo.permisprov.model.RankingPanneau;
import com.aldazo.permisprov.model.RankingTest;

@RunWith(RobolectricTestRunner.class)
public class TestFlowTest {
	private DBHelper db;

	/**
	 * Copies the bundled database so that the bank queries and ranking reads below have data.
	 */
	@Before
	public void copyDatabase() throws Exception {
		db = new DBHelper(RuntimeEnvironment.getApplication());
		db.create();
	}

	@Test
	public void rightAnswerIsGreenAndCounted() throws Exception {
		QuickTestActivity test = Robolectric.buildActivity(QuickTestActivity.class).setup().get();
		RadioButton right = choose(test, true);
		submit(test);
		// A right pick turns its button green, and the next start then carries one right answer
		// and question number 2.
		assertEquals(Color.GREEN, ((ColorDrawable) right.getBackground()).getColor());
		Intent next = nextQuestion(test);
		assertEquals(1, next.getIntExtra("correctAns", -1));
		assertEquals(2, next.getIntExtra("question_number", -1));
	}

	@Test
	public void wrongAnswerIsRedWithTheRightOneGreenAndNotCounted() throws Exception {
		QuickTestActivity test = Robolectric.buildActivity(QuickTestActivity.class).setup().get();
		RadioButton wrong = choose(test, false);
		submit(test);
		assertEquals(Color.RED, ((ColorDrawable) wrong.getBackground()).getColor());
		// After a wrong pick, the right button is also shown in green beside the red one.
		RadioButton right = (RadioButton) test.findViewById(rightAnswer(test));
		assertEquals(Color.GREEN, ((ColorDrawable) right.getBackground()).getColor());
		assertEquals(0, nextQuestion(test).getIntExtra("correctAns", -1));
	}

	@Test
	public void emptySubmitShowsToastAndUsesUpNoQuestion() {
		QuickTestActivity test = Robolectric.buildActivity(QuickTestActivity.class).setup().get();
		submit(test);
		assertEquals("First Select something", ShadowToast.getTextOfLatestToast());
		// Even after the 2 s delay nothing has started, because the empty Submit only warns.
		Ui.waitFor(2000);
		assertNull(shadowOf(test).getNextStartedActivity());
		choose(test, true);
		submit(test);
		// The first real submit still leads to question 2, so the empty tap used up no question.
		assertEquals(2, nextQuestion(test).getIntExtra("question_number", -1));
	}

	@Test
	public void aSecondTapOnSubmitCountsNothingMore() {
		for (Activity test : new Activity[] { Robolectric.buildActivity(QuickTestActivity.class).setup().get(),
				Robolectric.buildActivity(PanneauTestActivity.class).setup().get() }) {
			choose(test, true);
			submit(test);
			// Submit is disabled after the first tap, so this second tap is not taken and the
			// count stays at 1.
			submit(test);
			assertEquals(1, nextQuestion(test).getIntExtra("correctAns", -1));
			// nextQuestion already consumed the started intent, so null here means only one next
			// screen was started.
			assertNull(shadowOf(test).getNextStartedActivity());
		}
	}

	@Test
	public void quickTestRunsTenDifferentQuestionsToItsResult() throws Exception {
		runToResult(Robolectric.buildActivity(QuickTestActivity.class).setup().get(), "Quick");
		// Five of the ten answers are right and the bundled ranking is all zeros, so 5 lands in
		// first place.
		assertEquals(5, db.getRankingTest().get(0).getPoints());
	}

	@Test
	public void signTestRunsTenDifferentSignsToItsResult() throws Exception {
		runToResult(Robolectric.buildActivity(PanneauTestActivity.class).setup().get(), "Panneau");
		assertEquals(5, db.getRankingPanneau().get(0).getPoints());
	}

	@Test
	public void signTestShowsTheSignsImage() {
		PanneauTestActivity test = Robolectric.buildActivity(PanneauTestActivity.class).setup().get();
		ImageView image = (ImageView) test.findViewById(R.id.panneauView);
		// The drawable's resource is looked up in this package's drawables by the name the sign
		// stores.
		int expected = test.getResources().getIdentifier(sign(test).getTxt_panneau(), "drawable", test.getPackageName());
		assertEquals(expected, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void resultMergesTheScoreIntoItsModesTopFive() {
		int[] stored = { 9, 7, 5, 3, 2 };
		for (int i = 0; i < 5; i++) {
			db.updateRankingTest(i + 1, stored[i]);
			db.updateRankingPanneau(i + 1, stored[i]);
		}
		TestResultActivity result = Ui.result("Quick", 6);
		result.recreate(); // a rotation shows the result again and must not save it again
		Ui.waitFor(0);
		assertEquals("Points : 6 / 10", ((TextView) result.findViewById(R.id.txt_resultpoints)).getText().toString());
		// 6 goes in below 7 and above 5, and 2 drops off the end; a second save after the recreate
		// would give 9, 7, 6, 6, 5.
		int[] merged = { 9, 7, 6, 5, 3 };
		for (int i = 0; i < 5; i++) {
			RankingTest rank = db.getRankingTest().get(i);
			assertEquals(merged[i], rank.getPoints());
			// A quick-test result leaves the sign ranking as it was stored.
			assertEquals(stored[i], db.getRankingPanneau().get(i).getPoints());
		}
		// 1 is below all five stored scores, so the sign ranking keeps both its points and its ids
		// 1 to 5 in order.
		Ui.result("Panneau", 1);
		for (int i = 0; i < 5; i++) {
			RankingPanneau rank = db.getRankingPanneau().get(i);
			assertEquals(i + 1, rank.getId());
			assertEquals(stored[i], rank.getPoints());
		}
	}

	@Test
	public void resultButtonsStartTheSameTestOrTheDashboard() {
		TestResultActivity quick = Ui.result("Quick", 3);
		quick.findViewById(R.id.btn_test_again).performClick();
		assertEquals(QuickTestActivity.class.getName(), Ui.started(quick));
		// Back home, the back key and the home menu item each open the dashboard.
		quick.findViewById(R.id.btn_back_home).performClick();
		assertEquals(DashboardActivity.class.getName(), Ui.started(quick));
		quick.onBackPressed();
		assertEquals(DashboardActivity.class.getName(), Ui.started(quick));
		shadowOf(quick).clickMenuItem(R.id.menu_home);
		assertEquals(DashboardActivity.class.getName(), Ui.started(quick));
		TestResultActivity signs = Ui.result("Panneau", 3);
		// Test again opens the test of the mode the result came from.
		signs.findViewById(R.id.btn_test_again).performClick();
		assertEquals(PanneauTestActivity.class.getName(), Ui.started(signs));
	}

	@Test
	public void backOnATestAsksFirst() {
		QuickTestActivity test = Robolectric.buildActivity(QuickTestActivity.class).setup().get();
		test.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The neutral button keeps the test open and starts nothing.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Ui.waitFor(0);
		assertNull(shadowOf(test).getNextStartedActivity());
		assertFalse(test.isFinishing());
		test.onBackPressed();
		// The positive button leaves for the dashboard.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Ui.waitFor(0);
		assertEquals(DashboardActivity.class.getName(), Ui.started(test));
		// The help menu item also opens the dashboard.
		shadowOf(test).clickMenuItem(R.id.menu_help);
		assertEquals(DashboardActivity.class.getName(), Ui.started(test));
	}

	/** Answers ten screens, right and wrong by turns, with one empty Submit on the fourth. */
	private void runToResult(Activity test, String mode) throws Exception {
		Set<Integer> shown = new HashSet<Integer>();
		// Even turns are right, so turns 0, 2, 4, 6 and 8 give the 5 points checked below.
		for (int i = 0; i < 10; i++) {
			shown.add(rightAnswer(test));
			// The empty tap must leave the screen in place, so that ten real answers still reach
			// the result.
			if (i == 3) {
				submit(test);
			}
			choose(test, i % 2 == 0);
			submit(test);
			// The 2 s wait lets the screen start its successor before next opens it.
			Ui.waitFor(2000);
			test = Ui.next(test);
		}
		// Ten distinct right-answer ids mean ten different questions were shown.
		assertEquals(10, shown.size());
		assertTrue(test instanceof TestResultActivity);
		// The result screen keeps the mode, which decides the test that Test again restarts.
		assertEquals(mode, ((TestResultActivity) test).functionNext);
		assertTrue(Ui.texts(test.getWindow().getDecorView()).contains("Points : 5 / 10"));
	}

	/** The right answer's id, read from the bank for the question or sign on screen. */
	private int rightAnswer(Activity test) {
		if (test instanceof PanneauTestActivity) {
			return db.getPanneauAnswerCorrectness(sign(test).getId());
		}
		// A question is found by its text, so two bank questions with the same text would both
		// match the first one.
		String text = ((TextView) test.findViewById(R.id.txt_question)).getText().toString();
		for (Question question : db.getAllQuestions()) {
			if (question.getTxt_question().equals(text)) {
				return db.getAnswerCorrectness(question.getId(), 0);
			}
		}
		throw new AssertionError("question not in the bank: " + text);
	}

	/** The sign whose answers are on screen. */
	private Panneau sign(Activity test) {
		// The first radio button's id is an answer id, and the sign that owns that answer is the
		// one on screen.
		int shownAnswer = ((RadioGroup) test.findViewById(R.id.itemradiogroup)).getChildAt(0).getId();
		for (Panneau sign : db.getAllPanneaus()) {
			for (Answer answer : db.getAllAnswerByPanneau(sign.getId())) {
				if (answer.getId() == shownAnswer) {
					return sign;
				}
			}
		}
		throw new AssertionError("sign not in the bank");
	}

	private RadioButton choose(Activity test, boolean right) {
		RadioGroup group = (RadioGroup) test.findViewById(R.id.itemradiogroup);
		int rightId = rightAnswer(test);
		for (int i = 0; i < group.getChildCount(); i++) {
			RadioButton answer = (RadioButton) group.getChildAt(i);
			// Takes the first button whose rightness matches the wish; with right false, the first
			// wrong answer is clicked.
			if ((answer.getId() == rightId) == right) {
				answer.performClick();
				return answer;
			}
		}
		throw new AssertionError("no such answer");
	}

	/** Taps Submit as a finger does, down and up, which a disabled button does not take. */
	private static void submit(Activity test) {
		View submit = test.findViewById(R.id.btn_submit);
		submit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		submit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		// Runs what the tap posted, such as the toast or the colours, without reaching the 2 s
		// delay.
		Ui.waitFor(0);
	}

	private static Intent nextQuestion(Activity test) {
		// The next screen is started only after 2 s.
		Ui.waitFor(2000);
		Intent next = shadowOf(test).getNextStartedActivity();
		// Each question is a new start of the same activity class.
		assertEquals(test.getClass().getName(), next.getComponent().getClassName());
		return next;
	}
}
