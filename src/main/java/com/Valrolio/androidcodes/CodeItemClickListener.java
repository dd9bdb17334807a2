package com.Valrolio.androidcodes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import java.util.HashMap;

class CodeItemClickListener implements AdapterView.OnItemClickListener {
	final AndroidCodes outerInstance;

	CodeItemClickListener(AndroidCodes inst) {
		this.outerInstance = inst;
	}

	/*
	 * shows the clicked entry and copies its code to the clipboard
	 */
	public void onItemClick(AdapterView<?> avP, View v, int position, long id) {
		outerInstance.codeStore.open();
		/*
		 * get the selected entry
		 */
		outerInstance.codeMap = (HashMap<String, String>) outerInstance.codeList
				.getItemAtPosition(position);

		/*
		 * select the data from entry
		 */
		outerInstance.nameValue = outerInstance.codeMap.get("Name")
				.toString();
		outerInstance.codeValue = outerInstance.codeMap.get("Code")
				.toString();
		// Only "true" in any case turns call mode on. Name, Code and Call must each be a non-null
		// String in the map, or toString throws.
		outerInstance.callMode = Boolean.parseBoolean(outerInstance.codeMap
				.get("Call").toString());
		outerInstance.entryId = outerInstance.codeStore.findByName(
				outerInstance.nameValue).getId();

		/*
		 * fix text-names when they are too long to be displayed
		 */
		String displayName = outerInstance.nameValue;
		// Names of 22 or more characters are cut to 22 and get "...": a 30-character name shows as
		// 25 characters.
		if (outerInstance.nameValue.length() >= 22) {
			displayName = outerInstance.nameValue.substring(0, 22)
					+ "...";

		}
		/*
		 * show the data in textviews
		 */
		outerInstance.mainSubtitleText.setText(displayName);
		outerInstance.mainTitleText.setText(outerInstance.codeValue);
		// Dial is enabled on every pick; the background shows whether a direct call will be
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
			// The copied code is what the dialer path asks the user to paste.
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
		outerInstance.selectedIndex = outerInstance.codeList
				.getFirstVisiblePosition();

		/*
		 * briefly show the bottom layout with a fade animation
		 */
		outerInstance.bottomShareLayout.setVisibility(View.VISIBLE);
		Animation newAnim = AnimationUtils.loadAnimation(outerInstance.context,
				R.anim.fade);
		outerInstance.bottomShareLayout.startAnimation(newAnim);
		// The layout is set back to INVISIBLE right after the fade starts, so it is hidden again
		// once the fade ends.
		outerInstance.bottomShareLayout.setVisibility(View.INVISIBLE);

	}
}
