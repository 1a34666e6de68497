/*
 * Runs in the background with two receivers, registered in onCreate and removed in onDestroy. The
 * phone-state receiver reacts only to the ringing state, and the SMS receiver takes the sender of
 * the first message. Both pass the number to announce, which checks the setting named by its first
 * argument. When that setting is on, announce speaks the contact name that contactName finds, or
 * else the bare number. The engine's start result is kept in the static ttsEngine for screens to
 * read.
 */
package com.jalbevik.globle.call.name.announcer.collage;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;

/**
 * Background announcer: speaks the name of an incoming caller and of an SMS sender, each while its
 * setting is on.
 */
public class Myservice extends Service {
	// True when the text-to-speech engine could not be started; the main screen then offers it.
	public static boolean ttsEngine;

	private TextToSpeech tts;

	private final BroadcastReceiver callReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The idle and offhook states are ignored. A missing number reaches announce as null,
			// and then nothing is spoken.
			if (TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))) {
				announce("call_announce", intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
			}
		}
	};

	private final BroadcastReceiver smsReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the first message of the intent is read, since all parts of one SMS share a
			// sender.
			announce("sms_announce", Telephony.Sms.Intents.getMessagesFromIntent(intent)[0].getOriginatingAddress());
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				// The flag is inverted: true means the engine failed to start.
				ttsEngine = status != TextToSpeech.SUCCESS;
			}
		});
		registerReceiver(callReceiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
		registerReceiver(smsReceiver, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
	}

	@SuppressWarnings("deprecation")
	private void announce(String setting, String number) {
		// Both settings default to true, so announcing stays on until a settings screen stores
		// false.
		if (number != null && PreferenceManager.getDefaultSharedPreferences(this).getBoolean(setting, true)) {
			tts.speak(contactName(number), TextToSpeech.QUEUE_FLUSH, null);
		}
	}

	// The contact's display name for a number, or the number itself when no contact matches.
	private String contactName(String number) {
		Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
		Cursor cursor = getContentResolver().query(uri, new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME }, null, null, null);
		if (cursor == null) {
			return number;
		}
		try {
			// With no matching row the number is spoken as it is. The finally block closes the
			// cursor on both paths.
			return cursor.moveToFirst() ? cursor.getString(0) : number;
		} finally {
			cursor.close();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(callReceiver);
		unregisterReceiver(smsReceiver);
		tts.shutdown();
		super.onDestroy();
	}
}
