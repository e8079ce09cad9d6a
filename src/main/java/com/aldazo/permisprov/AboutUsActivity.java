/*
 * Shows the about text, with the app logo set as the action bar's home icon.
 */
package com.aldazo.permisprov;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * What the app is and its version.
 */
public class AboutUsActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		// The home element has to be shown for the icon set on the next line to appear.
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.dereva_logo);
	}
}
