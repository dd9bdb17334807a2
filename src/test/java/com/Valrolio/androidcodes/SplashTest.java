/*
 * Checks that Splash finishes its progress at 120, starts AndroidCodes and shows its interstitial.
 * The stub closes the interstitial at once, and it is loaded again afterwards.
 */
package com.Valrolio.androidcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashTest extends AppTestBase {

	@Test
	public void progressRunsThenTheMainScreenStartsAndTheInterstitialIsShownAndReloaded()
			throws InterruptedException {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		final boolean[] adClosed = { false };
		splash.interstitialAd.setAdListener(new SplashAdListener(splash) {
			@Override
			public void onAdClosed() {
				adClosed[0] = true;
				super.onAdClosed();
			}
		});
		Intent next = null;
		// Sleeping between idle calls lets time pass for Splash's delayed steps; the loop stops
		// once Splash starts the next screen, or after 15 seconds.
		for (long deadline = System.currentTimeMillis() + 15000; next == null
				&& System.currentTimeMillis() < deadline;) {
			Thread.sleep(100);
			idle();
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(120, splash.progress);
		assertEquals(AndroidCodes.class.getName(), next.getComponent().getClassName());
		assertTrue(adClosed[0]);
		assertTrue(splash.interstitialAd.isLoaded());
	}
}
