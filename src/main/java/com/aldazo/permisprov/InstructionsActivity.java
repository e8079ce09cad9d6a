/*
 * Shows the instructions text, with the app logo set as the action bar's home icon.
 */
package com.aldazo.permisprov;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * How the tests, the ranking and the settings work.
 */
public class InstructionsActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instructions);
		// Showing the home element is what lets the logo set next appear in the bar.
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.dereva_logo);
	}
}
