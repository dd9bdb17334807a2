package com.Valrolio.androidcodes;

import android.view.MotionEvent;
import android.view.View;

/**
 * DOWN shows the pressed drawable. UP restores it and opens the settings dialog.
 */
class OptionTouchListener implements View.OnTouchListener {
	final AndroidCodes outerInstance;

	OptionTouchListener(AndroidCodes inst) {
		this.outerInstance = inst;
	}

	/*
	 * when you release the options button the settings-dialog will appear
	 */
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

			// pressing the options-symbol

			outerInstance.mainSettingsLayout.setBackgroundResource(R.drawable.optpress);
		} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

			// releasing the options-symbol

			outerInstance.mainSettingsLayout.setBackgroundResource(R.drawable.opt);

			outerInstance.showSettingsDialog();

		}
		// Returning true for every event keeps the gesture coming here, so the UP event arrives.
		return true;
	}
}
