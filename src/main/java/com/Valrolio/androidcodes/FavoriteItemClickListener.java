package com.Valrolio.androidcodes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import java.util.HashMap;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
	final AndroidCodes outerInstance;

	FavoriteItemClickListener(AndroidCodes inst) {
		this.outerInstance = inst;
	}

	/*
	 * shows the clicked favorite entry and copies its code to the clipboard
	 */
	public void onItemClick(AdapterView<?> avP, View v, int position, long id) {
		// open the favorite database
		outerInstance.favoriteStore.open();
		/*
		 * get the selected entry
		 */
		outerInstance.favoriteMap = (HashMap<String, String>) outerInstance.favoriteList
				.getItemAtPosition(position);

		/*
		 * select the data from entry
		 */
		outerInstance.nameValue = outerInstance.favoriteMap
				.get("Name").toString();
		// Each of Name, Code and Call must be a non-null String in the map, or toString throws.
		outerInstance.codeValue = outerInstance.favoriteMap
				.get("Code").toString();
		// Only "true" in any case turns call mode on; any other text turns it off.
		outerInstance.callMode = Boolean.parseBoolean(outerInstance.favoriteMap
				.get("Call").toString());
		// entryId is looked up by name in the store, not taken from the map.
		outerInstance.entryId = outerInstance.favoriteStore.findByName(
				outerInstance.nameValue).getId();

		/*
		 * fix text-names when they are too long to be displayed
		 */
		String displayName = outerInstance.nameValue;
		// Names of 22 or more characters are cut to 22 and get "...": a 30-character name shows as
		// 25 characters, and a 22-character one also gets "...".
		if (outerInstance.nameValue.length() >= 22) {
			displayName = outerInstance.nameValue.substring(0, 22)
					+ "...";

		}
		/*
		 * show the data in textviews
		 */
		outerInstance.mainSubtitleText.setText(displayName);
		outerInstance.mainTitleText.setText(outerInstance.codeValue);
		// Dial is enabled on every pick; the background only shows whether a direct call will be
		// placed.
		outerInstance.dialButton.setEnabled(true);
		if (outerInstance.callMode) {
			outerInstance.dialButton
					.setBackgroundResource(R.drawable.callyesx);
		} else
			outerInstance.dialButton.setBackgroundResource(R.drawable.callx);

		// fetch the data from textviews
		outerInstance.codeValue = outerInstance.mainTitleText.getText()
				.toString();
		// handle old and new ways of using clipboard
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// The copied code is what the dialer path asks the user to paste, since ACTION_DIAL
			// carries no number.
			ClipboardManager clipboard = (ClipboardManager) outerInstance.context
					.getSystemService(AndroidCodes.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("label",
					outerInstance.codeValue);
			clipboard.setPrimaryClip(clip);
		} else {
			@SuppressWarnings("deprecation")
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) outerInstance.context
					.getSystemService(AndroidCodes.CLIPBOARD_SERVICE);
			clipboard.setText(outerInstance.codeValue);

		}
		// saves the position (to come back when reloading)
		outerInstance.selectedIndex = outerInstance.favoriteList
				.getFirstVisiblePosition();

		/*
		 * briefly show the bottom layout with a fade animation
		 */
		outerInstance.bottomShareLayout.setVisibility(View.VISIBLE);
		Animation newAnim = AnimationUtils.loadAnimation(outerInstance.context,
				R.anim.fade);
		outerInstance.bottomShareLayout.startAnimation(newAnim);
		// The layout is set back to INVISIBLE right after the fade starts, so it stays hidden once
		// the fade ends.
		outerInstance.bottomShareLayout.setVisibility(View.INVISIBLE);

	}
}
