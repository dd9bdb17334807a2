package com.Valrolio.androidcodes;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
	final AndroidCodes outerInstance;

	SearchTextWatcher(AndroidCodes inst) {
		this.outerInstance = inst;
	}

	/*
	 * filters the shown list by the text in the search box; an empty text
	 * reloads the whole list
	 */
	public void onTextChanged(CharSequence text, int start, int before,
			int count) {
		// searchText holds the whole current search text read from searchInput; the changed range
		// is ignored.
		outerInstance.searchText = outerInstance.searchInput.getText()
				.toString();
		// The clear button is shown on every change, even when the text has just become empty.
		outerInstance.mainDeleteLayout.setVisibility(View.VISIBLE);
		if (outerInstance.showFavorites) {
			// Empty text reloads the full list; anything else filters it.
			if (outerInstance.searchText.length() == 0) {

				outerInstance.loadFavoriteList(outerInstance.favoriteList);

			} else {

				outerInstance.filterFavoriteList(outerInstance.favoriteList,
						outerInstance.searchText);

			}
		} else {
			if (outerInstance.searchText.length() == 0) {

				outerInstance.loadCodeList(outerInstance.codeList);

			} else {

				outerInstance.filterCodeList(outerInstance.codeList,
						outerInstance.searchText);

			}
		}
	}

	@Override
	public void afterTextChanged(Editable arg0) {

	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {

	}
}
