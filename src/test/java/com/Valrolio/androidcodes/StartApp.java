/*
 * Nothing is asserted; the test only prints output. The Splash wait loop matches SplashTest's, and
 * the main screen is built from the very intent Splash sent.
 */
package com.Valrolio.androidcodes;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a device would: Splash, its loading steps, then the main screen, whose code
 * list is printed. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws InterruptedException {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		Intent next = null;
		long deadline = System.currentTimeMillis() + 15000;
		while (next == null && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(splash).getNextStartedActivity();
		}
		// If Splash starts nothing within 15 seconds, next is still null and this line throws.
		System.out.println("Splash progress: " + splash.progressBar.getProgress() + ", starts "
				+ next.getComponent().getShortClassName());

		AndroidCodes main = Robolectric.buildActivity(AndroidCodes.class, next).setup().get();
		ListAdapter rows = main.codeList.getAdapter();
		System.out.println(main.getString(R.string.app_name) + ": " + rows.getCount() + " codes");
		for (int i = 0; i < rows.getCount(); i++) {
			// Each adapter item is a Map keyed by Name and Code.
			java.util.Map row = (java.util.Map) rows.getItem(i);
			System.out.println("  " + row.get("Name") + "  " + row.get("Code"));
		}
		// Switches adsEnabled off before the test ends, as StartChecksTest does with the activity
		// it leaves behind.
		main.adsEnabled = false;
	}
}
