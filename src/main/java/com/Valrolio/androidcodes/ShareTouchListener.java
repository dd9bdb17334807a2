/*
 * Swaps the share button between pressed and normal images and, on release, hands the selected
 * name and a "name, newline, code" text to exportCodes.
 */
package com.Valrolio.androidcodes;

import android.view.MotionEvent;
import android.view.View;

class ShareTouchListener implements View.OnTouchListener {
	final AndroidCodes outerInstance;

	ShareTouchListener(AndroidCodes inst) {
		this.outerInstance = inst;
	}

	/*
	 * passes the selected name and code on when the share button is released
	 */
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

			outerInstance.shareLayout
					.setBackgroundResource(R.drawable.sharepress);

		} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

			outerInstance.shareLayout.setBackgroundResource(R.drawable.share);
			// The name is both the first argument and the first line of the body, for example
			// "Voicemail\n*86".
			outerInstance.exportCodes(outerInstance.context,
					outerInstance.nameValue, outerInstance.nameValue + "\n"
							+ outerInstance.codeValue);

		}
		return true;
	}
}
