/*
 * Follows the app from launch: the splash copies the database, records its version and the sound
 * setting, and after 4 s starts the main screen. Later tests check that a second launch keeps
 * scores and settings, including a score saved after a reset. They also check that the main
 * screen, the dashboard and the text screens open what they should and show their text.
 */
package com.aldazo.permisprov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.aldazo.permisprov.database.DBHelper;

@RunWith(RobolectricTestRunner.class)
public class StartAndNavigationTest {

	@Test
	public void startCopiesDatabaseRecordsSessionAndOpensMainAfterSplash() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// setup runs the splash's creation, which has already copied the ten questions by the time
		// the next line reads them.
		Activity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();

		assertEquals(10, new DBHelper(context).getQuestionCount());
		SessionManager session = new SessionManager(context);
		assertTrue(session.checkCopied("1.2"));
		assertTrue(session.getSoundSetting());
		// At 3.9 s nothing has started yet; the next 100 ms reach 4 s, and the main screen is
		// started.
		Ui.waitFor(3900);
		assertNull(shadowOf(splash).peekNextStartedActivity());
		Ui.waitFor(100);
		assertTrue(Ui.next(splash) instanceof MainActivity);
	}

	@Test
	public void secondStartKeepsTheScoresAndTheSoundSetting() throws Exception {
		Ui.start();
		Ui.result("Quick", 6);
		Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.btn_sound).performClick();
		// The version is already recorded, so this launch goes straight to the main screen and the
		// 6 saved earlier survives it.
		assertTrue(Ui.start() instanceof MainActivity);
		assertEquals("1. 6", firstQuickRank());
		assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).getSoundSetting());
	}

	@Test
	public void aScoreSavedAfterAResetOutlivesTheNextStart() throws Exception {
		Ui.start();
		Ui.result("Quick", 6);
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.btn_reset).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The first wait shows the reset's first toast, and the second lets the 4 s reset finish.
		Ui.waitFor(0);
		Ui.waitFor(4000);
		assertEquals("1. 0", firstQuickRank());
		Ui.result("Quick", 4);
		// The next launch finds the version the reset recorded, so it keeps the 4 saved after the
		// reset.
		Ui.start();
		assertEquals("1. 4", firstQuickRank());
	}

	@Test
	public void mainScreenOpensDashboard() throws Exception {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btn_start).performClick();
		assertEquals(DashboardActivity.class.getName(), Ui.started(main));
	}

	@Test
	public void dashboardButtonsOpenTheirScreensAndBackOrHomeOpenMain() {
		Activity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
		int[] buttons = { R.id.btn_quicktest, R.id.btn_signs, R.id.btn_instruction, R.id.btn_about,
				R.id.btn_ranking, R.id.btn_settings };
		Class<?>[] screens = { QuickTestActivity.class, PanneauTestActivity.class, InstructionsActivity.class,
				AboutUsActivity.class, RankingActivity.class, SettingActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			dashboard.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), Ui.started(dashboard));
		}
		// Back opens the main screen instead of finishing the dashboard.
		dashboard.onBackPressed();
		assertEquals(MainActivity.class.getName(), Ui.started(dashboard));
		assertFalse(dashboard.isFinishing());
		// The home menu item does the same.
		shadowOf(dashboard).clickMenuItem(R.id.menu_home);
		assertEquals(MainActivity.class.getName(), Ui.started(dashboard));
	}

	@Test
	public void instructionsAndAboutShowTheirText() {
		Activity instructions = Robolectric.buildActivity(InstructionsActivity.class).setup().get();
		assertTrue(Ui.texts(instructions.getWindow().getDecorView())
				.contains(instructions.getString(R.string.instructionsText)));
		Activity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		assertTrue(Ui.texts(about.getWindow().getDecorView()).contains(about.getString(R.string.aboutText)));
	}

	/**
	 * Row 1 is the quick table's first rank, because row 0 is its heading.
	 */
	private static String firstQuickRank() {
		return Ui.texts(Robolectric.buildActivity(RankingActivity.class).setup().get()
				.findViewById(android.R.id.content)).get(1);
	}
}
