/*
 * Keeps app flags in the private SharedPreferences file "PermisProvPreference": whether the
 * bundled database has been copied, under which version string, and whether sound is on. One
 * editor, opened in the constructor, is shared by every write, so an edit staged by one method is
 * saved by the next commit or apply.
 */
package com.aldazo.permisprov;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SessionManager {
	private static final String LOG = "Session manager";
	private static final String IS_COPIED = "IsCopiedAlready";
	/**
	 * Used as the preference key under which the version is stored, not as a version value itself.
	 */
	public static final String KEY_PVERSION = "1.2";
	private static final String SOUND_SETTING = "getSoundSetting";
	private static final String PREF_NAME = "PermisProvPreference";
	int PRIVATE_MODE = Context.MODE_PRIVATE;
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	Context _context;

	public SessionManager(Context context) {
		this._context = context;
		pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		editor = pref.edit();
	}

	/**
	 * Marks the copy done for pversion and also switches sound back on; commit writes
	 * synchronously.
	 */
	public void createCopiedSession(String pversion) {
		// Mark the database as copied
		editor.putBoolean(IS_COPIED, true);
		// Storing version in pref
		editor.putString(KEY_PVERSION, pversion);
		editor.putBoolean(SOUND_SETTING, true);
		// commit changes
		editor.commit();
	}
	
	/**
	 * True only when the copied flag is set and the stored version equals pversion; a missing
	 * version (null) never matches. Otherwise the false flag is only staged in the editor and is
	 * not saved by this method.
	 */
	public boolean checkCopied(String pversion) {
		boolean check = false;
		// Check copied status and version
		if (this.IsCopiedAlready() && pversion.equals(this.getVersion())) {
			check = true;
		} else {
			Log.e(LOG, "version : " + this.getVersion());
			editor.putBoolean(IS_COPIED, false);
		}
		return check;
	}
	
	public boolean IsCopiedAlready(){
        return pref.getBoolean(IS_COPIED, false);
    }
	
    public String getVersion(){
        return pref.getString(KEY_PVERSION, null);
    }
    
    /**
     * Flips the sound flag and returns the new value, saved asynchronously with apply; an unset
     * flag counts as off, so the first call returns true.
     */
    public boolean changeSound(){
    	boolean settingSound = false;
    	if(!getSoundSetting()){
    		editor.putBoolean(SOUND_SETTING, true);
    		editor.apply();
    		settingSound = true;
    	}else{
    		editor.putBoolean(SOUND_SETTING, false);
    		editor.apply();
    	}   
    	return settingSound;
    }
    public boolean checkSound(){
    	return getSoundSetting();
    }
    
    public boolean getSoundSetting(){
    	return pref.getBoolean(SOUND_SETTING, false);
    }
	
}
