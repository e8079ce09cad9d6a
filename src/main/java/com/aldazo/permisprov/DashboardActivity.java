/*
 * Main menu screen: onCreate finds six buttons and gives each a click listener that starts one
 * fixed activity, such as the quick test or the sign test. The back key and the home menu item
 * both start MainActivity instead of finishing this screen.
 */
package com.aldazo.permisprov;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class DashboardActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashboard);
		// Shows the home area of the action bar so the logo set on the next line is displayed.
		getSupportActionBar().setDisplayShowHomeEnabled(true);
	    getSupportActionBar().setIcon(R.drawable.dereva_logo);

		//Button
		Button btn_quicktest = (Button) findViewById(R.id.btn_quicktest);
		Button btn_signs = (Button) findViewById(R.id.btn_signs);
		Button btn_instruction = (Button) findViewById(R.id.btn_instruction);
		Button btn_about = (Button) findViewById(R.id.btn_about);
		Button btn_ranking = (Button) findViewById(R.id.btn_ranking);
		Button btn_settings = (Button) findViewById(R.id.btn_settings);
		
		//Intents
		final Intent quickTest = new Intent(this, QuickTestActivity.class);
		final Intent panneauTest = new Intent(this, PanneauTestActivity.class);
		final Intent aboutUs = new Intent(this, AboutUsActivity.class);
		final Intent instruction = new Intent(this, InstructionsActivity.class);
		final Intent ranking = new Intent(this, RankingActivity.class);
		final Intent settings = new Intent(this, SettingActivity.class);
		
		
		btn_quicktest.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(quickTest);
			}
		});
		
		btn_signs.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(panneauTest);
			}
		});
		
		btn_about.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(aboutUs);
			}
		});
		
		btn_instruction.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(instruction);
			}
		});
		
		btn_ranking.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(ranking);
			}
		});
		
		
		btn_settings.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(settings);
			}
		});
		
	}
	
	/**
	 * super.onBackPressed() is not called, so back never finishes this screen; it stays on the
	 * back stack beneath the MainActivity started here.
	 */
	@Override
	public void onBackPressed() {
		
		//Intents
		Intent mainActivityView = new Intent(this, MainActivity.class);
		startActivity(mainActivityView);
	}
	
	/**Begin Menu Section**/

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_dashboard, menu);
		// Returning true makes the inflated menu show.
		return true;
	}
	
	/**
	 * Only menu_home is handled here and reports true; any other item goes to the superclass,
	 * whose result is returned as it is.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean ret ;
		
		// The intent is built on every call, even when the selected item is not menu_home.
		Intent mainActivityView = new Intent(this, MainActivity.class); 
		
		//Handle item selection
		switch (item.getItemId()) {
		                
			case R.id.menu_home:
						startActivity(mainActivityView);
						ret = true;
			            break;
			            
			      
			default:
							    		
				ret = super.onOptionsItemSelected(item);
				break;
							            
		}
			        
		return ret;
		
	}
	
	/**End Menu Section**/
	
}
