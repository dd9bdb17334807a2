package com.Valrolio.androidcodes;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import java.io.File;

/**
 * Runs the export into the folder being listed, then reloads the listing from the external storage
 * root.
 */
class ExportStartClickListener implements View.OnClickListener {
	final ExplorerExport outerInstance;

	ExportStartClickListener(ExplorerExport inst) {
		this.outerInstance = inst;
	}

	/*
	 * exports the database to the current directory and reloads the
	 * filemanager
	 */
	public void onClick(View view) {
		/*
		 * setting the directory where the database will be exported to
		 */
		ExplorerExport.exportDir = new File(outerInstance.currentDir,
				"");

		/*
		 * starting the database-export
		 */
		outerInstance.exportDatabase();

		/*
		 * get the extras of the intent to be able to find what filetypes to
		 * show in filemanager
		 */
		Bundle bundle = outerInstance.getIntent().getExtras();
		// Extensions and filter change only when the intent carries an "EXTENSIONS" list;
		// otherwise the current filter stays.
		if (bundle != null && bundle.getStringArrayList("EXTENSIONS") != null) {
			outerInstance.extensions = bundle.getStringArrayList("EXTENSIONS");
			outerInstance.extensionFilter = new ExportStartFileFilter(this);
		}

		/*
		 * set directory to show to the external storage of the device
		 */
		outerInstance.currentDir = new File(
				Environment.getExternalStorageDirectory().getAbsolutePath());

		// The listing restarts at the storage root, not in the folder just exported to.
		outerInstance.loadDirectory(outerInstance.currentDir);
	}
}
