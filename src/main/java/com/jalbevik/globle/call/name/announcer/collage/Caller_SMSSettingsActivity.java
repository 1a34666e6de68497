/*
 * Shows SMS announcement preferences from R.xml.sms_main on a themed list with a custom
 * background, and initialises and loads a StartApp ad when created.
 */
package com.jalbevik.globle.call.name.announcer.collage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

@SuppressLint("NewApi")
public class Caller_SMSSettingsActivity extends PreferenceActivity  {
	private StartAppAd startAppAd = new	StartAppAd(this);	

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate to apply to this screen.
		setTheme(R.style.MyPreferenceTheme);
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.sms_main);
		StartAppSDK.init(this, getResources().getString(R.string.StartApp_ID), true);
		getListView()
		.setBackgroundColor(
				getResources().getColor(R.color.back_color));
		startAppAd.loadAd();

	}

	@Override
	protected void onResume() {
		super.onResume();
		

	}

	public void onPause() {
		super.onPause();
		
	}

	@Override
	public void onBackPressed() {
		// Default back handling runs first, then the ad SDK receives the event.
		super.onBackPressed();
		startAppAd.onBackPressed();
	}


	
	
}
