package com.Valrolio.androidcodes;

import android.view.View;

class ImportDoneClickListener implements View.OnClickListener {
	final ExplorerImport outerInstance;

	ImportDoneClickListener(ExplorerImport inst) {
		this.outerInstance = inst;
	}

	/*
	 * when the import-button is clicked in import-dialog, import the database
	 */
	public void onClick(View view) {
		// import the database
		outerInstance.importDatabase();
		// Imports, then closes; the OK result was already set when the file was picked.
		outerInstance.finish();
	}
}
