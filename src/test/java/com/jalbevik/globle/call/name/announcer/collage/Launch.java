/*
 * Starts the app the way a launcher would. It brings up the local link server and a connected
 * network, then builds the activity named by the package's launch intent. Next it creates and
 * starts the service that this activity requested. It idles until the link grid exists, then waits
 * a fixed time more. Finally it draws the window's decor view into a bitmap and writes it to
 * target/screen.png.
 */
package com.jalbevik.globle.call.name.announcer.collage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.NetworkInfo;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the host's part (network, link servers) and runs the app under Robolectric, then
 * saves the main screen as a PNG. Run with mvn test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		LinksTest.network(NetworkInfo.DetailedState.CONNECTED);
		Context app = RuntimeEnvironment.getApplication();
		// The classes are taken from the manifest's launch intent and the recorded service start,
		// not named in code, so the run follows whatever the manifest declares.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity main = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
				.setup().get();
		Intent service = shadowOf(main).getNextStartedService();
		// startCommand(0, 1) passes no flags and start id 1.
		Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service).create()
				.startCommand(0, 1);
		LinksTest.waitFor(() -> main.findViewById(R.id.bottom_gridview) != null);
		// The condition never holds, so this always runs all hundred rounds, about five seconds.
		LinksTest.waitFor(() -> false); // lets the icons arrive
		View screen = main.getWindow().getDecorView();
		// The size is the decor view's laid-out size, and a zero width or height would make
		// createBitmap throw.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		File png = new File("target/screen.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality of 100 has no effect.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Main screen saved to " + png);
	}
}
