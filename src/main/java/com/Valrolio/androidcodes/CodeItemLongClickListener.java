package com.Valrolio.androidcodes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class CodeItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final AndroidCodes outerInstance;

	CodeItemLongClickListener(AndroidCodes inst) {
		this.outerInstance = inst;
	}

	/*
	 * shows the long-clicked entry, copies its code and opens the manage
	 * dialog
	 */
	public boolean onItemLongClick(AdapterView<?> avP, View v, int position,
			long id) {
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
		// Only "true" in any case turns call mode on. Each of Name, Code, Call and Id must be a
		// non-null String in the map.
		outerInstance.callMode = Boolean.parseBoolean(outerInstance.codeMap
				.get("Call").toString());
		outerInstance.idText = outerInstance.codeMap.get("Id")
				.toString();
		// entryId comes from a name lookup in codeStore, which the manage dialog can use for this
		// entry.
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
			// Copying here lets the dialer path's paste hint work after a long-click too.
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

		// The manage dialog opens after all fields are set, so it sees this entry.
		outerInstance.showManageDialog();
		// Returning true consumes the long press, so the item click listener does not also fire.
		return true;
	}
}
