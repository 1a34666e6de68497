/*
 * Lets the user type text and hear it spoken, through an engine created in onCreate and shut down
 * in onDestroy.
 */
package com.jalbevik.globle.call.name.announcer.collage;

import android.app.Activity;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;

/**
 * Test screen: speaks the typed text.
 */
public class Caller_TextToSpeak extends Activity {
	private TextToSpeech tts;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.caller_text_to_speak);
		tts = new TextToSpeech(this, null);
	}

	@SuppressWarnings("deprecation")
	public void clickSpeak(View view) {
		EditText text = (EditText) findViewById(R.id.speak_text);
		// QUEUE_FLUSH drops whatever is still being spoken, so each press replaces the previous
		// utterance.
		tts.speak(text.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
	}

	@Override
	protected void onDestroy() {
		// Shutting down releases the engine, so speak must not be called after this point.
		tts.shutdown();
		super.onDestroy();
	}
}
