/*
 * Passes a click on the export browser's share button to ExplorerExport.shareDatabase, which
 * starts the share.
 */
package com.Valrolio.androidcodes;

import android.view.View;

/**
 * Hands sharing of the database file to the activity.
 */
class ExportShareClickListener implements View.OnClickListener {
	/**
	 * Browser that builds the share; nothing is kept here.
	 */
	final ExplorerExport outerInstance;

	ExportShareClickListener(ExplorerExport inst) {
		this.outerInstance = inst;
	}

	/*
	 * option to share the database file
	 */
	public void onClick(View view) {
		outerInstance.shareDatabase();
	}

}
