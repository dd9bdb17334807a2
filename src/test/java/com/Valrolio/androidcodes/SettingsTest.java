/*
 * Drives the settings dialog of AndroidCodes. The language dialog saves an index under lang in the
 * app's private preferences, toasts and sets the flag image. About, export, import and delete each
 * open what they should, and the delete dialog can cancel, clear favorites or clear all codes.
 */
package com.Valrolio.androidcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTestBase {

	@Test
	public void eachLanguageIsSavedReloadsTheLabelsAndSetsTheButtonImage() {
		AndroidCodes codes = start();
		// The three arrays are read in step: index i is both the button tapped and the value
		// expected under lang, so i = 5 taps button2, toasts lngselru and shows russ.
		int[] buttons = { R.id.button1, R.id.Button01, R.id.Button02, R.id.Button03, R.id.Button04, R.id.button2 };
		int[] labels = { R.string.lngsel, R.string.lngselar, R.string.lngselfr, R.string.lngselsp,
				R.string.lngselit, R.string.lngselru };
		int[] images = { R.drawable.eng, R.drawable.ar, R.drawable.fra, R.drawable.spa, R.drawable.ita,
				R.drawable.russ };
		touch(codes.mainSettingsLayout);
		assertEquals(R.drawable.eng, backgroundOf(codes.settingsLangLayout));
		for (int i = 0; i < buttons.length; i++) {
			touch(codes.settingsLangLayout);
			Dialog languages = shownDialog();
			touch(languages.findViewById(buttons[i]));
			assertFalse(languages.isShowing());
			assertEquals(i, codes.getSharedPreferences("com.Valrolio.androidcodes", Context.MODE_PRIVATE)
					.getInt("lang", -1));
			assertEquals(codes.getString(labels[i]), ShadowToast.getTextOfLatestToast());
			assertEquals(images[i], backgroundOf(codes.settingsLangLayout));
		}

		// The loop ends on index 5, so a restart must load the ru paste text and the russ image,
		// showing that the choice is read back at start.
		AndroidCodes restarted = start();
		assertEquals(restarted.getString(R.string.pastcoderu), restarted.pasteCodeText);
		touch(restarted.mainSettingsLayout);
		assertEquals(R.drawable.russ, backgroundOf(restarted.settingsLangLayout));
	}

	@Test
	public void settingsOpenAboutWithTheInterstitialExportImportAndTheDeleteDialogAndClose() {
		AndroidCodes codes = start();
		// A one-element array lets the anonymous listener set a flag from inside its callback.
		final boolean[] adClosed = { false };
		// Subclassing AdReloadListener and calling super keeps its handling while recording the
		// close. Since the stub's show closes at once, About leaves the ad closed and loaded
		// again.
		codes.mInterstitialAd.setAdListener(new AdReloadListener(codes) {
			@Override
			public void onAdClosed() {
				adClosed[0] = true;
				super.onAdClosed();
			}
		});
		touch(codes.mainSettingsLayout);
		touch(codes.settingsAboutLayout);
		assertFalse(codes.settingsDialog.isShowing());
		assertTrue(adClosed[0]);
		assertTrue(codes.mInterstitialAd.isLoaded());
		assertTrue(codes.aboutDialog.isShowing());

		touch(codes.mainSettingsLayout);
		touch(codes.settingsExportLayout);
		IntentForResult export = shadowOf(codes).getNextStartedActivityForResult();
		assertEquals(ExplorerExport.class.getName(), export.intent.getComponent().getClassName());
		assertEquals(0, export.requestCode);

		touch(codes.mainSettingsLayout);
		touch(codes.settingsImportLayout);
		assertEquals(ExplorerImport.class.getName(),
				shadowOf(codes).getNextStartedActivityForResult().intent.getComponent().getClassName());

		touch(codes.mainSettingsLayout);
		touch(codes.settingsDeleteDbLayout);
		assertFalse(codes.settingsDialog.isShowing());
		assertTrue(codes.deleteDbDialog.isShowing());

		touch(codes.mainSettingsLayout);
		touch(codes.settingsCloseLayout);
		assertFalse(codes.settingsDialog.isShowing());
	}

	@Test
	public void deleteDialogBacksOutDeletesFavoritesThenAllCodesAndTheAppStillStarts() {
		AndroidCodes codes = start();
		pick(codes.codeList, "IMEI");
		touch(codes.addFavoriteLayout);
		touch(codes.mainSettingsLayout);
		touch(codes.settingsDeleteDbLayout);
		touch(codes.deleteDbCancelLayout);
		assertFalse(codes.deleteDbDialog.isShowing());
		assertEquals(1, codes.favoriteList.getAdapter().getCount());

		touch(codes.mainSettingsLayout);
		touch(codes.settingsDeleteDbLayout);
		touch(codes.deleteDbFavLayout);
		assertFalse(codes.deleteDbDialog.isShowing());
		assertEquals(0, codes.favoriteList.getAdapter().getCount());
		// Clearing favorites leaves the 27 codes in place.
		assertEquals(27, codes.codeList.getAdapter().getCount());

		touch(codes.mainSettingsLayout);
		touch(codes.settingsDeleteDbLayout);
		touch(codes.deleteDbAllLayout);
		assertEquals(0, codes.codeList.getAdapter().getCount());

		// A new start still finds no codes, so cleared codes are not restored on launch.
		assertEquals(0, start().codeList.getAdapter().getCount());
	}
}
