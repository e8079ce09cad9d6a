package com.aldazo.permisprov;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;

import com.aldazo.permisprov.database.DBHelper;

import java.io.IOException;

/**
 * Splash screen shown while the preloaded database is prepared before MainActivity is launched.
 */
public class LoadingActivity extends ActionBarActivity {
	
	// Session Manager Class
    SessionManager session;
    /**
     * Version string recorded in the session once the database has been copied.
     */
    public static String pversion = "1.2";
    /*
     * Showing splashscreen while the preloaded database is prepared
     * before launching the main activity
     */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		//hide toolbar
		getSupportActionBar().hide();
		//new preferences
		session = new SessionManager(getApplicationContext());
		
		if (session.checkCopied(pversion)) {
			// Already copied for this version: keep the database, its scores and the sound setting.
			mainActivity2Handler.sendEmptyMessageDelayed(0, 4000);
			return;
		}
		// The database must be created before the copied session is recorded, so the session only
		// records a version after create returned without error.
		startPreLoadedSQLiteDb();
		
		session.createCopiedSession(pversion);
		
		//load default Activity
		mainActivityHandler.sendEmptyMessageDelayed(0, 4000);
	}
	

	public void startPreLoadedSQLiteDb() {
		
		//Initializing the DB
		DBHelper db = new DBHelper(this);
		 
		try {
			db.create();
			
		} catch (IOException ioe) {
			
			// An IOException is rethrown as an Error, so a failed create ends the app instead of
			// continuing without a database.
			throw new Error("Unable to create database");
			
		}
		
	}
	
	//Activity Handler 
    Handler mainActivityHandler = new Handler(){
    	
        public void handleMessage(Message msg) {
        	
			// Runs about 4000 ms after onCreate when the database was copied; only the empty
			// message with code 0 is sent to this handler.
			Intent mainActIntent = new Intent(getApplicationContext(), MainActivity.class);
	        startActivity(mainActIntent);
			
        }
    };
	
    Handler mainActivity2Handler = new Handler(){
    	
        public void handleMessage(Message msg) {
        	
			Intent mainActIntent = new Intent(getApplicationContext(), MainActivity.class);
	        startActivity(mainActIntent);
			
        }
    };
}
