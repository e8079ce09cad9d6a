/*
 * Stand-in for the support library's ActionBarActivity (appcompat-v7), which no registry here
 * serves. It keeps only what the app calls and hands the bar on to the platform's own.
 */
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity {

	/**
	 * Never gives null here, unlike the support library.
	 */
	public ActionBar getSupportActionBar() {
		return new ActionBar(getActionBar());
	}
}
