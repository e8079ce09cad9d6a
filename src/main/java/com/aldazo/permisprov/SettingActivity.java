/*
 * Settings screen with a sound toggle and a ranking reset. The sound button mirrors the flag in
 * SessionManager: its text and icon come from the stored value on creation and from changeSound's
 * returned value after each click. A confirmed reset shows a notice. After 4 seconds resetHandler
 * copies the preloaded database again through DBHelper.create and records a fresh copied session
 * under pversion.
 */
package com.aldazo.permisprov;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.aldazo.permisprov.database.DBHelper;

import java.io.IOException;

public class SettingActivity extends ActionBarActivity {

	private static final String LOG = "Settings Activity";
	/**
	 * Read once from LoadingActivity.pversion when this class is initialised; a later reassignment
	 * there is not seen here.
	 */
	public static String pversion = LoadingActivity.pversion;
	private TextView txt_settingT;
	private Button btn_sound, btn_reset;
	public boolean changeSound;
	public boolean checkResult;
	SessionManager session;
	private ProgressDialog progressBar;
	ProgressDialog deletionDialog;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.dereva_logo);
		context = SettingActivity.this;

		session = new SessionManager(getApplicationContext());

		txt_settingT = (TextView) findViewById(R.id.txt_settingsT);
		txt_settingT.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

		checkResult = session.getSoundSetting();
		btn_sound = (Button) findViewById(R.id.btn_sound);
		btn_reset = (Button) findViewById(R.id.btn_reset);		

		if (checkResult == true) {
			btn_sound.setText(R.string.soundOn);
			btn_sound.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.audioiconon, 0, 0);

		} else {
			btn_sound.setText(R.string.soundOff);
			btn_sound.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.audioiconoff, 0, 0);
		}

		btn_sound.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// changeSound returns the flag after toggling, so the button shows the new state:
				// true gives the on text and icon.
				changeSound = session.changeSound();
				if (changeSound == true) {
					btn_sound.setText(R.string.soundOn);
					btn_sound.setCompoundDrawablesWithIntrinsicBounds(0,
							R.drawable.audioiconon, 0, 0);

				} else {
					btn_sound.setText(R.string.soundOff);
					btn_sound.setCompoundDrawablesWithIntrinsicBounds(0,
							R.drawable.audioiconoff, 0, 0);
				}

			}
		});

	}
	
	/**
	 * Asks for confirmation; only the positive button starts the reset, and the neutral one just
	 * closes the dialog.
	 */
	public void onClickReset(View view) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setMessage(R.string.resetRanks);
		alertDialog.setIcon(R.drawable.facebook_logo);
		alertDialog.setPositiveButton(getString(R.string.yesDialog),
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						Toast toast = Toast.makeText(getApplicationContext(),
								getString(R.string.resetToastPr),
								Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
						// The reset runs 4000 ms later on resetHandler, while the long toast is
						// showing; the message content is ignored.
						resetHandler.sendEmptyMessageDelayed(0, 4000);
					}
				});
		alertDialog.setNeutralButton(getString(R.string.noDialog),
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
					}
				});
		alertDialog.show();
	}
	
	/**
	 * Created without a Looper argument, so it is bound to the thread that builds the activity,
	 * the main thread, and handleMessage may touch the UI.
	 */
	Handler resetHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			startPreLoadedSQLiteDb();
			// Recopying replaces the database, so the copied flag and version are written again;
			// this also sets the sound flag back to on without updating the button.
			session.createCopiedSession(pversion);
			Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.resetToast),
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();			
		}
	};
	
	@Override
	public void onBackPressed() {
		// Opens a new DashboardActivity instead of the default back behaviour; this activity is
		// not finished.
		Intent mainActivityView = new Intent(SettingActivity.this,
				DashboardActivity.class);
		startActivity(mainActivityView);
	}
	
	public void startPreLoadedSQLiteDb(){
				DBHelper db_manager = new DBHelper(this);
				try{				
					//Copy preloaded database                
					db_manager.create();
				}catch(IOException ioe)
				{
					// A failed copy is rethrown as an unchecked Error, which is not caught here.
					throw new Error("Unable to create database");
				}	
	}
}
