/*
 * Resets the search when the clear button is released: the button swaps between its pressed and
 * normal backgrounds, the text is emptied, the current list is reloaded unfiltered, the button
 * hides and the soft keyboard closes.
 */
package com.Valrolio.androidcodes;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ClearTouchListener implements View.OnTouchListener {
	final AndroidCodes outerInstance;

	ClearTouchListener(AndroidCodes inst) {
		this.outerInstance = inst;
	}

	/*
	 * if you use the delete-search button
	 */
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

			outerInstance.mainDeleteLayout
					.setBackgroundResource(R.drawable.fltdelk);
		} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

			outerInstance.mainDeleteLayout
					.setBackgroundResource(R.drawable.fltdel);
			// showFavorites picks which list is reloaded, so clearing restores the list the user
			// is viewing.
			if (outerInstance.showFavorites) {
				outerInstance.searchInput.setText("");
				outerInstance.loadFavoriteList(outerInstance.favoriteList);
			} else {
				outerInstance.searchInput.setText("");
				outerInstance.loadCodeList(outerInstance.codeList);
			}
			outerInstance.mainDeleteLayout.setVisibility(View.INVISIBLE);

			if (view != null) {
				InputMethodManager imm = (InputMethodManager) outerInstance
						.getSystemService(AndroidCodes.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
		// Returning true consumes every touch action, including moves and cancels that change
		// nothing here.
		return true;
	}

}
