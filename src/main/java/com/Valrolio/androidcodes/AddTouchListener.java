package com.Valrolio.androidcodes;

import android.view.MotionEvent;
import android.view.View;

/**
 * DOWN shows the pressed drawable. UP restores it and opens the manage dialog.
 */
class AddTouchListener implements View.OnTouchListener {
	final AndroidCodes outerInstance;

	AddTouchListener(AndroidCodes inst) {
		this.outerInstance = inst;
	}

	/*
	 * when you release the add button the manage-dialog will appear
	 */
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

			// pressing the "add"-symbol

			outerInstance.mainAddLayout.setBackgroundResource(R.drawable.addpress);
		} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

			// releasing the "add"-symbol

			outerInstance.mainAddLayout.setBackgroundResource(R.drawable.add);

			outerInstance.showManageDialog();

		}
		// Returning true for every event keeps the gesture coming here, so the UP event arrives.
		return true;
	}
}
