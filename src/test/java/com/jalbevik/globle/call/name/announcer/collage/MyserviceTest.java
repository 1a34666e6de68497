/*
 * Tests Myservice by sending real broadcasts through the application and reading what
 * Robolectric's text-to-speech shadow last spoke. The field initialiser creates a service for each
 * test, so its receivers are registered and its engine is the last one built. Contact lookups are
 * faked by registering a cursor for the exact lookup URI.
 */
package com.jalbevik.globle.call.name.announcer.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class MyserviceTest {
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * JUnit builds a new instance for each test, so each test gets its own created service.
	 */
	private final Myservice service = Robolectric.buildService(Myservice.class).create().get();

	/**
	 * The spoken text is cleared after it is read, so a later call returns null when nothing new
	 * was said.
	 */
	private String spokenAfter(Intent broadcast) {
		app.sendBroadcast(broadcast);
		// Broadcasts are delivered through the main looper, so idling runs the receivers.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		String spoken = tts.getLastSpokenText();
		tts.clearLastSpokenText();
		return spoken;
	}

	@Test
	public void ringingSpeaksTheCallerWhileCallAnnounceIsOn() {
		Intent ringing = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
				.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5551234");
		// No cursor is registered yet, so the lookup finds no name and the number itself is
		// spoken.
		assertEquals("5551234", spokenAfter(ringing));
		// This URI must match the one contactName builds, and Uri.encode leaves these digits
		// unchanged.
		Uri lookup = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, "5551234");
		shadowOf(app.getContentResolver()).setCursor(lookup, new BaseCursor() {
			@Override
			public boolean moveToFirst() {
				// Only the three methods that contactName calls are overridden.
				return true;
			}

			@Override
			public String getString(int column) {
				return "Ann Smith";
			}

			@Override
			public void close() {
			}
		});
		assertEquals("Ann Smith", spokenAfter(ringing));
		// commit writes at once, so the next broadcast already sees the setting off.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("call_announce", false).commit();
		assertNull(spokenAfter(ringing));
	}

	@Test
	public void failedEngineStartSetsTtsEngine() {
		// This is the listener the service gave its engine, and calling it directly plays the
		// engine's start result.
		TextToSpeech.OnInitListener init = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener();
		init.onInit(TextToSpeech.ERROR);
		assertTrue(Myservice.ttsEngine);
		init.onInit(TextToSpeech.SUCCESS);
		assertFalse(Myservice.ttsEngine);
	}

	@Test
	public void incomingSmsSpeaksItsSender() {
		// An SMS-DELIVER PDU from +31641600986 (GSM 03.40).
		String hex = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07";
		// Each byte takes two hex digits, so the PDU has half as many bytes as the string has
		// characters.
		byte[] pdu = new byte[hex.length() / 2];
		for (int i = 0; i < pdu.length; i++) {
			pdu[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		// getMessagesFromIntent reads the pdus and format extras, and 3gpp selects GSM decoding.
		Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", new Object[] { pdu }).putExtra("format", "3gpp");
		assertEquals("+31641600986", spokenAfter(sms));
	}
}
