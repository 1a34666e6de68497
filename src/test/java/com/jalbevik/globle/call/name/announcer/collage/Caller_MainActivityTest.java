/*
 * Drives Caller_MainActivity and the exit screen under Robolectric. The tests check the service
 * start, the ad loading, and which activity each button opens with which data. Buttons are reached
 * by child position from the content root, so the tests depend on the order of views in the
 * layouts. The stub InterstitialAd loads and closes at once, so a click that passes through an ad
 * opens its screen within the same call.
 */
package com.jalbevik.globle.call.name.announcer.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Caller_MainActivityTest {

	/** The view at the given child positions below the screen's content root (the layouts give buttons no ids). */
	static View child(Activity activity, int... path) {
		// Each index goes down one level. The path 0, 0, 2 means the third child of the first
		// child of the root's first child. A view on the path that is not a ViewGroup throws
		// ClassCastException.
		View view = activity.findViewById(android.R.id.content);
		for (int i : path) {
			view = ((ViewGroup) view).getChildAt(i);
		}
		return view;
	}

	private static Caller_MainActivity start() {
		// setup runs create, start, resume and visible, so onCreate's service start and ad loads
		// are done before the test checks them.
		return Robolectric.buildActivity(Caller_MainActivity.class).setup().get();
	}

	private static void assertAdsLoaded(Caller_MainActivity main) {
		// After each menu click the stub's show clears loaded, so this also proves that the ad the
		// click used was loaded again.
		assertTrue(main.mInterstitialAd.isLoaded() && main.mInterstitialAd1.isLoaded() && main.mInterstitialAd2.isLoaded());
	}

	@Test
	public void startOpensTheScreenStartsTheServiceAndLoadsTheAds() {
		Caller_MainActivity main = start();
		assertTrue(main.findViewById(R.id.google_ad_banner) != null);
		// getNextStartedService pops the oldest recorded start, so this checks the first service
		// that the activity started.
		assertEquals(Myservice.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
		assertAdsLoaded(main);
		// No dialog means the missing-engine prompt stayed away, since ttsEngine is false here.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void menuButtonsOpenTheirScreensThroughTheirAdsAndReloadAllAds() {
		Caller_MainActivity main = start();
		Class<?>[] screens = { Caller_CallSettingsActivity.class, Caller_SMSSettingsActivity.class, Caller_TextToSpeak.class };
		for (int i = 0; i < screens.length; i++) {
			// Child i of the first row group is the i-th menu button, and screens lists them in
			// that order.
			child(main, 0, 0, i).performClick();
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
			assertAdsLoaded(main);
		}
		// Without a loaded ad the screen opens at once.
		main.mInterstitialAd = new InterstitialAd(main);
		child(main, 0, 0, 0).performClick();
		assertEquals(Caller_CallSettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void rateOpensTheAppsStorePage() {
		Caller_MainActivity main = start();
		child(main, 0, 0, 3).performClick();
		assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void missingTtsEngineOffersItsStorePage() {
		// ttsEngine is static and lasts across tests in one JVM, so the finally block resets it.
		Myservice.ttsEngine = true;
		try {
			Caller_MainActivity main = start();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("TTS not found", shadowOf(dialog).getTitle());
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// AlertDialog passes button presses through a message on the main looper, so the
			// listener runs only once the looper is idled.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("market://details?id=com.google.android.tts&hl=en", shadowOf(main).getNextStartedActivity().getDataString());
		} finally {
			Myservice.ttsEngine = false;
		}
	}

	@Test
	public void backOpensTheExitScreenWhichListsTheStoredLinks() {
		Caller_MainActivity main = start();
		// Back must start the exit screen with FLAG_ACTIVITY_CLEAR_TOP and finish the main screen.
		main.onBackPressed();
		Intent exit = shadowOf(main).getNextStartedActivity();
		assertEquals(Activity_Exit.class.getName(), exit.getComponent().getClassName());
		assertTrue((exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && main.isFinishing());

		ExitItem.AllLinkData link = new ExitItem.AllLinkData();
		link.setAppName("Red Notes");
		link.setPkgName("com.example.rednotes");
		// The list is set before the exit screen is built, because onCreate reads it only once.
		ExitItem.AllLinkData.setLinkData(new ArrayList<>(Arrays.asList(link)));
		Activity_Exit screen = Robolectric.buildActivity(Activity_Exit.class, exit).setup().get();
		GridView grid = screen.findViewById(R.id.bottom_gridview);
		assertEquals(1, grid.getCount());
		// A null convertView makes getView take its inflate branch.
		View row = grid.getAdapter().getView(0, null, grid);
		assertEquals("Red Notes", ((TextView) row.findViewById(R.id.bottom_name)).getText().toString());
		// Robolectric's startActivity does not throw by default, so the market link is recorded
		// and the web fallback is not reached.
		grid.performItemClick(row, 0, 0);
		assertEquals("market://details?id=com.example.rednotes", shadowOf(screen).getNextStartedActivity().getDataString());

		// Child 1 of the button row is No and child 0 is Yes, matching clickNo and clickYes.
		child(screen, 0, 1, 1).performClick();
		assertEquals(Caller_MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
		// A fresh exit screen is built, because the first one is already finishing.
		screen = Robolectric.buildActivity(Activity_Exit.class, exit).setup().get();
		child(screen, 0, 1, 0).performClick();
		// Yes only finishes and starts no activity.
		assertTrue(screen.isFinishing() && shadowOf(screen).getNextStartedActivity() == null);
	}
}
