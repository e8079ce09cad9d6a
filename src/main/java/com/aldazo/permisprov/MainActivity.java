/*
 * Shows the first screen after the splash, whose one button opens the dashboard, under a bar that
 * carries the app logo.
 */
package com.aldazo.permisprov;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;

/**
 * First screen after the splash; its one button opens the dashboard.
 */
public class MainActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.dereva_logo);

		// Built once in onCreate, so every click hands this same intent to startActivity.
		final Intent dashBoardView = new Intent(this, DashboardActivity.class);
		Button btn_start = (Button) findViewById(R.id.btn_start);
		btn_start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(dashBoardView);
			}
		});
	}
}
