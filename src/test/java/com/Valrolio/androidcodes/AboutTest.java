/*
 * Checks the about dialog opened from settings: the version text, the link buttons with the
 * intents they start, and closing. Each link is released through AppTestBase.touch and checked
 * through the next activity Robolectric recorded as started.
 */
package com.Valrolio.androidcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

public class AboutTest extends AppTestBase {

	/**
	 * Releases the button, requires the next started intent to be ACTION_VIEW and returns its data
	 * string; a missing intent fails with NullPointerException.
	 */
	private static String viewed(AndroidCodes codes, View button) {
		touch(button);
		Intent intent = shadowOf(codes).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void aboutShowsTheVersionItsLinksAndCloses() {
		AndroidCodes codes = start();
		touch(codes.mainSettingsLayout);
		touch(codes.settingsAboutLayout);
		// The version label reads "AndroidCodes V 1.0" when the dialog first opens.
		assertEquals("AndroidCodes V 1.0", codes.aboutVersionText.getText().toString());
		// press sends only ACTION_DOWN, so each iteration counts as one press on the label.
		for (int i = 0; i < 3; i++) {
			press(codes.aboutVersionText);
		}
		assertEquals("AndroidCodes V 1.0", codes.aboutVersionText.getText().toString());
		// The fourth press is the one that swaps the label to the package name; three presses left
		// it unchanged.
		press(codes.aboutVersionText);
		assertEquals("com.Valrolio.androidcodes", codes.aboutVersionText.getText().toString());

		touch(codes.aboutLinkLayout);
		// The link starts a chooser; the mail intent sits in its EXTRA_INTENT, and the
		// scheme-specific part of its data is the address.
		Intent mail = shadowOf(codes).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("postmaster@mail.example", mail.getData().getSchemeSpecificPart());

		assertEquals(codes.getString(R.string.kidsurl), viewed(codes, codes.aboutKidsLayout));
		// A press alone leaves the pressed image; viewed then sends ACTION_UP, which restores the
		// normal image and opens the link.
		press(codes.aboutTwitterLayout);
		assertEquals(R.drawable.twitpress, backgroundOf(codes.aboutTwitterLayout));
		assertEquals(codes.getString(R.string.strtwit), viewed(codes, codes.aboutTwitterLayout));
		assertEquals(R.drawable.twit, backgroundOf(codes.aboutTwitterLayout));
		assertEquals(codes.getString(R.string.strtub), viewed(codes, codes.aboutYoutubeLayout));
		assertEquals(codes.getString(R.string.spaint), viewed(codes, codes.aboutPaintLayout));
		assertEquals(codes.getString(R.string.stubi), viewed(codes, codes.aboutTubeTextLayout));
		// The ads button in about uses the phone operators package, not the package the main ads
		// button uses.
		assertEquals("http://play.google.com/store/apps/details?id=com.Valrolio.phoneoperatorsmenu",
				viewed(codes, codes.adsAboutLayout));

		touch(codes.suggestLayout);
		// Suggest also starts a chooser; the shared text inside is the store page for this app's
		// own package.
		Intent suggest = shadowOf(codes).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("http://play.google.com/store/apps/details?id=com.Valrolio.androidcodes",
				suggest.getStringExtra(Intent.EXTRA_TEXT));

		touch(codes.aboutCloseLayout);
		// Closing is checked on the dialog object the activity keeps.
		assertFalse(codes.aboutDialog.isShowing());
	}
}
