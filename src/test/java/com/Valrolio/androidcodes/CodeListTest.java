/*
 * Covers the main code list: the seeded defaults and their order, picking a code into the header,
 * the dial button and the clipboard, and filtering by the search box with its clear control.
 */
package com.Valrolio.androidcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CodeListTest extends AppTestBase {

	@Test
	public void firstRunListsTheDefaultCodesSortedAndALaterStartKeepsThem() {
		AndroidCodes codes = start();
		List<String> shown = names(codes.codeList);
		List<String> sorted = new ArrayList<String>(shown);
		Collections.sort(sorted);
		// A first run shows the 27 default codes.
		assertEquals(27, shown.size());
		// Equality with a copy sorted by String natural order proves the list is already shown in
		// that order.
		assertEquals(sorted, shown);
		assertEquals("ADC Reading", shown.get(0));

		// A second activity sees the same 27 names, so starting again does not seed the defaults
		// twice.
		assertEquals(shown, names(start().codeList));
	}

	@Test
	public void pickingACodeShowsItEnablesDialAndCopiesIt() {
		AndroidCodes codes = start();
		pick(codes.codeList, "Vibration and Backlight test");
		assertEquals("*#*#0842#*#*", codes.mainTitleText.getText().toString());
		// A long name is cut to its first 22 characters plus "...": "Vibration and Backligh" is 22
		// characters.
		assertEquals("Vibration and Backligh...", codes.mainSubtitleText.getText().toString());
		assertTrue(codes.dialButton.isEnabled());
		ClipboardManager clipboard = (ClipboardManager) codes.getSystemService(Context.CLIPBOARD_SERVICE);
		// Picking also puts the code on the clipboard as the first item of the primary clip.
		assertEquals("*#*#0842#*#*", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		pick(codes.codeList, "IMEI");
		// A short name like "IMEI" is shown whole.
		assertEquals("IMEI", codes.mainSubtitleText.getText().toString());
	}

	@Test
	public void searchFiltersByNamePrefixAndClearReloads() {
		AndroidCodes codes = start();
		codes.searchInput.setText("b");
		// A lowercase "b" matches names starting with "B", so the filter ignores case.
		assertEquals(List.of("Battery Status", "Bluetooth device address"), names(codes.codeList));
		codes.searchInput.setText("fta");
		assertEquals(List.of("FTA infos", "FTA software Version"), names(codes.codeList));
		// With this text the expected result is no rows at all.
		codes.searchInput.setText("Battery");
		assertEquals(0, codes.codeList.getAdapter().getCount());
		// The clear layout is visible while the search box holds text.
		assertEquals(View.VISIBLE, codes.mainDeleteLayout.getVisibility());

		// Releasing the clear layout empties the search, brings back all 27 codes and hides itself
		// again.
		touch(codes.mainDeleteLayout);
		assertEquals("", codes.searchInput.getText().toString());
		assertEquals(27, codes.codeList.getAdapter().getCount());
		assertEquals(View.INVISIBLE, codes.mainDeleteLayout.getVisibility());
	}
}
