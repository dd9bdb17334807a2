/*
 * Runs the favorites flow on a started AndroidCodes screen: adding the picked code toasts and
 * switches to the favorites list, and adding the same name again is refused. The toggle brings
 * back the code list, and search filtering and long-click removal act on favorites only.
 */
package com.Valrolio.androidcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class FavoritesTest extends AppTestBase {

	@Test
	public void addThePickedCodeOnceSwitchListsPickAndLongClickToDelete() {
		AndroidCodes codes = start();
		pick(codes.codeList, "IMEI");
		touch(codes.addFavoriteLayout);
		assertTrue(ShadowToast.showedToast(codes.getString(R.string.added)));
		assertEquals(codes.getString(R.string.lgclickdel), ShadowToast.getTextOfLatestToast());
		assertTrue(codes.showFavorites);
		assertEquals(View.VISIBLE, codes.favoriteList.getVisibility());
		assertEquals(View.INVISIBLE, codes.codeList.getVisibility());
		assertEquals(List.of("IMEI"), names(codes.favoriteList));

		// Setting nameValue to a lower-case spelling shows that the duplicate check ignores case:
		// the add shows the stop image and IMEI stays listed once.
		codes.nameValue = "imei";
		touch(codes.addFavoriteLayout);
		assertEquals(R.drawable.stop, backgroundOf(codes.favoriteAddedLayout));
		assertEquals(List.of("IMEI"), names(codes.favoriteList));

		touch(codes.favoriteToggleLayout);
		assertFalse(codes.showFavorites);
		assertEquals(View.VISIBLE, codes.codeList.getVisibility());
		pick(codes.codeList, "LCD test");
		touch(codes.addFavoriteLayout);
		assertEquals(List.of("IMEI", "LCD test"), names(codes.favoriteList));
		assertEquals("*#06#", codes.mainTitleText.getText().toString());

		pick(codes.favoriteList, "IMEI");
		assertEquals("*#06#", codes.mainTitleText.getText().toString());
		assertEquals("IMEI", codes.mainSubtitleText.getText().toString());

		// While favorites are shown, the search text filters that list; it is cleared again so the
		// long click below can find IMEI.
		codes.searchInput.setText("lcd");
		assertEquals(List.of("LCD test"), names(codes.favoriteList));
		codes.searchInput.setText("");

		// Removal drops only the favorite entry; the code itself stays in the main list.
		longClick(codes.favoriteList, "IMEI");
		assertEquals(List.of("LCD test"), names(codes.favoriteList));
		assertTrue(names(codes.codeList).contains("IMEI"));
	}
}
