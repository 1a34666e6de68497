/*
 * Checks that each settings screen shows its checkbox ticked by default and stores false once it
 * is tapped. Also checks that the test screen speaks the typed text. The keys are the ones that
 * Myservice reads.
 */
package com.jalbevik.globle.call.name.announcer.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@SuppressWarnings("deprecation")
	private static void assertSettingShownCheckedAndStored(Class<? extends PreferenceActivity> screen, String key) {
		PreferenceActivity activity = Robolectric.buildActivity(screen).setup().get();
		// Nothing is stored yet, so this checks the preference's default.
		assertTrue(((CheckBoxPreference) activity.findPreference(key)).isChecked());
		// Tapping row 0 toggles the checkbox, which writes its new value to the default shared
		// preferences.
		activity.getListView().performItemClick(null, 0, 0);
		// The read defaults to true, so the assertion passes only if false was really written.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(key, true));
	}

	@Test
	public void settingsScreensShowTheirSettingCheckedAndStoreItsChange() {
		assertSettingShownCheckedAndStored(Caller_CallSettingsActivity.class, "call_announce");
		assertSettingShownCheckedAndStored(Caller_SMSSettingsActivity.class, "sms_announce");
	}

	@Test
	public void speakSaysTheTypedText() {
		Caller_TextToSpeak screen = Robolectric.buildActivity(Caller_TextToSpeak.class).setup().get();
		((EditText) screen.findViewById(R.id.speak_text)).setText("hello world");
		// Child 1 of the content root's first child is the speak button.
		Caller_MainActivityTest.child(screen, 0, 1).performClick();
		assertEquals("hello world", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
	}
}
