package com.aldazo.permisprov;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here: `mvn -B -q test -Dtest=AppLauncher`. It runs the
 * launcher activity, lets the 4 s splash run, opens the screen it started and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		Activity screen = Ui.start();
		System.out.println("Screen: " + screen.getClass().getName());
		// The decor view, not the content view, so bar texts print too; hidden views are skipped.
		for (String text : Ui.texts(screen.getWindow().getDecorView())) {
			System.out.println("  " + text);
		}
	}
}
