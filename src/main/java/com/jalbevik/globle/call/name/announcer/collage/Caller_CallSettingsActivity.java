/*
 * Shows the call preferences from R.xml.call_main, stored in the default shared preferences where
 * Myservice reads call_announce.
 */
package com.jalbevik.globle.call.name.announcer.collage;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Preference screen for call settings.
 */
public class Caller_CallSettingsActivity extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so that it applies to the views built there.
		setTheme(R.style.MyPreferenceTheme);
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.call_main);
		getListView().setBackgroundColor(getResources().getColor(R.color.back_color));
	}
}
