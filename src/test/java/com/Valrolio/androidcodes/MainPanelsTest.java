/*
 * Checks the two panels of the main screen. The help panel's closed state survives a restart, and
 * its video button opens the stubi link. The pro panel counts down on each start, and its button
 * opens the pro app's store page.
 */
package com.Valrolio.androidcodes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

public class MainPanelsTest extends AppTestBase {

	@Test
	public void closingTheHelpPanelIsRememberedAndItsVideoLinkOpens() {
		AndroidCodes codes = start();
		assertEquals(View.VISIBLE, codes.howToLayout.getVisibility());
		assertEquals(codes.getString(R.string.howto),
				((TextView) codes.findViewById(R.id.txtvhlp)).getText().toString());
		touch(codes.helpTubeLayout);
		assertEquals(codes.getString(R.string.stubi), shadowOf(codes).getNextStartedActivity().getDataString());
		touch(codes.helpCloseLayout);
		assertEquals(View.INVISIBLE, codes.howToLayout.getVisibility());

		// A fresh start reads the saved close, so help stays hidden.
		assertEquals(View.INVISIBLE, start().howToLayout.getVisibility());
	}

	@Test
	public void proPanelCountsDownOncePerScreenThenStaysHiddenAndItsButtonsWork() {
		AndroidCodes codes = start();
		TextView count = (TextView) codes.findViewById(R.id.txtadscnt);
		assertEquals(View.VISIBLE, codes.shareAdsLayout.getVisibility());
		assertEquals("5", count.getText().toString());

		touch(codes.adsLayout);
		Intent store = shadowOf(codes).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("http://play.google.com/store/apps/details?id=com.valrolio.androidcodespro",
				store.getDataString());
		touch(codes.noAdsLayout);
		assertEquals(View.INVISIBLE, codes.shareAdsLayout.getVisibility());

		// The first start showed 5, and starts two to five show 4, 3, 2 and 1, even after
		// noAdsLayout hid the panel. The sixth start keeps it hidden.
		for (int shown = 4; shown >= 1; shown--) {
			codes = start();
			assertEquals(String.valueOf(shown), ((TextView) codes.findViewById(R.id.txtadscnt)).getText().toString());
			assertEquals(View.VISIBLE, codes.shareAdsLayout.getVisibility());
		}
		assertEquals(View.INVISIBLE, start().shareAdsLayout.getVisibility());
	}
}
