/*
 * Deletes a favorite on long press: the pressed row's map fills the shared name, code, call and id
 * fields, the row is removed from the favorite store by its "Id" value, and the list is reloaded.
 */
package com.Valrolio.androidcodes;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class FavoriteItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final AndroidCodes outerInstance;

	FavoriteItemLongClickListener(AndroidCodes inst) {
		this.outerInstance = inst;
	}

	/*
	 * delete favorite entries when long-clicking the entry
	 */
	public boolean onItemLongClick(AdapterView<?> avP, View v, int position,
			long id) {
		// The store is opened before findByName and deleteById use it.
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
		outerInstance.codeValue = outerInstance.favoriteMap
				.get("Code").toString();
		outerInstance.callMode = Boolean.parseBoolean(outerInstance.favoriteMap
				.get("Call").toString());
		outerInstance.idText = outerInstance.favoriteMap.get("Id")
				.toString();
		// entryId is looked up by name, while the delete below uses the row's own "Id" text parsed
		// as an int.
		outerInstance.entryId = outerInstance.favoriteStore.findByName(
				outerInstance.nameValue).getId();

		/*
		 * delete entry with given id
		 */
		outerInstance.favoriteStore.deleteById(Integer
				.parseInt(outerInstance.idText));
		/*
		 * reload favorite-list
		 */
		outerInstance.loadFavoriteList(outerInstance.favoriteList);

		// Returning true marks the long press as handled.
		return true;
	}
}
