/*
 * Checks the network-fed parts of the main screen against the local link server: the gift icon,
 * the grid of other apps, and the offline case. network and waitFor are helpers that Launch uses
 * too. The server starts once per JVM, while every call replaces the connectivity state. Icons are
 * compared by their top-left pixel against the PNG file of the same package.
 */
package com.jalbevik.globle.call.name.announcer.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import links.LinkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LinksTest {

	/** Brings up the link server stand-in and gives the device the network, none when null. */
	static void network(NetworkInfo.DetailedState state) throws Exception {
		LinkServer.start();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null state clears the active network, so the device has none. Any other state gives a
		// connected Wi-Fi network.
		shadowOf(cm).setActiveNetworkInfo(state == null ? null
				: ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	/** Runs the main looper until done holds, for five seconds at most. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// The loop runs at most 100 rounds of 50 ms each, about five seconds. It checks the
		// condition before each round, so a condition that already holds costs nothing. A timeout
		// does not fail, and the caller's own assertions decide the result.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			// Sleeping lets work on other threads move on, and idling then runs whatever they
			// posted to the main looper.
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static int colour(Drawable icon) {
		// Anything but a BitmapDrawable, null included, gives 0, so a wait for a bitmap colour
		// keeps going.
		return icon instanceof BitmapDrawable ? ((BitmapDrawable) icon).getBitmap().getPixel(0, 0) : 0;
	}

	@Test
	public void giftIconShowsOneGiftAndOpensItsPage() throws Exception {
		network(NetworkInfo.DetailedState.CONNECTED);
		Caller_MainActivity main = Robolectric.buildActivity(Caller_MainActivity.class).setup().get();
		View gift = main.findViewById(R.id.gift_app_icon_layout);
		ImageView icon = main.findViewById(R.id.gift_app_icon);
		waitFor(() -> gift.getVisibility() == View.VISIBLE);
		gift.performClick();
		// The package comes from the id query of the store link that the click started.
		String pkg = Uri.parse(shadowOf(main).getNextStartedActivity().getDataString()).getQueryParameter("id");
		assertTrue(pkg, pkg.startsWith("com.example.gift"));
		// The icon file is expected to be named after the package, so its first pixel is the
		// colour the loaded icon must have. The path is relative, so the test must run from the
		// project root.
		int expected = BitmapFactory.decodeFile("stubs/links/" + pkg + ".png").getPixel(0, 0);
		// The icon may show something else until its download arrives, so the test waits before it
		// asserts.
		waitFor(() -> colour(icon.getDrawable()) == expected);
		assertEquals(expected, colour(icon.getDrawable()));
	}

	@Test
	public void gridShowsFourOtherAppsAndOpensTheTappedOne() throws Exception {
		network(NetworkInfo.DetailedState.CONNECTED);
		Caller_MainActivity main = Robolectric.buildActivity(Caller_MainActivity.class).setup().get();
		waitFor(() -> main.findViewById(R.id.bottom_gridview) != null);
		GridView grid = main.findViewById(R.id.bottom_gridview);
		Set<String> pkgs = new HashSet<>();
		for (int i = 0; i < grid.getCount(); i++) {
			pkgs.add(((ExitItem.AllLinkData) grid.getItemAtPosition(i)).getPkgName());
		}
		// Four entries with four different packages are required, and none may be this app's own.
		assertEquals(4, grid.getCount());
		assertEquals(4, pkgs.size());
		assertFalse(pkgs.contains(main.getPackageName()));
		// A null view is enough here, since the listener uses only the position.
		grid.performItemClick(null, 2, 0);
		assertEquals("market://details?id=" + ((ExitItem.AllLinkData) grid.getItemAtPosition(2)).getPkgName(),
				shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void offlineNeitherFetchStarts() throws Exception {
		network(null);
		Caller_MainActivity main = Robolectric.buildActivity(Caller_MainActivity.class).setup().get();
		// Waits the full five seconds so that a fetch, had one started, would have had time to
		// show its views.
		waitFor(() -> false);
		assertEquals(View.GONE, main.findViewById(R.id.gift_app_icon_layout).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.link_layout).getVisibility());
	}
}
