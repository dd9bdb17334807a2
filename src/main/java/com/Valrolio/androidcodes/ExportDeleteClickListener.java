package com.Valrolio.androidcodes;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class ExportDeleteClickListener implements View.OnClickListener {
	final ExplorerExport outerInstance;

	ExportDeleteClickListener(ExplorerExport inst) {
		this.outerInstance = inst;
	}

	/**
	 * Only a picked .ancd file is deleted. Either way delete is disabled afterwards, so the user has
	 * to pick a file again.
	 */
	public void onClick(View view) {
		/*
		 * check if current file is an ancd-file
		 */
		if (outerInstance.selectedFile.getName().endsWith(".ancd")) {
			/*
			 * delete current file and clear filename
			 */
			boolean deleted = outerInstance.selectedFile.delete();
			outerInstance.fileNameInput.setText("");

			/*
			 * refresh filemanager
			 */
			Bundle bundle = outerInstance.getIntent().getExtras();
			// The filter is rebuilt only when the intent carries an "EXTENSIONS" list; otherwise
			// the previous one stays.
			if (bundle != null
					&& bundle.getStringArrayList("EXTENSIONS") != null) {
				outerInstance.extensions = bundle
						.getStringArrayList("EXTENSIONS");
				outerInstance.extensionFilter = new ExportDeleteFileFilter(this);
			}
			// After a delete the listing restarts at the external storage root, not in the folder
			// that held the file.
			outerInstance.currentDir = new File(Environment
					.getExternalStorageDirectory().getAbsolutePath());
			outerInstance.loadDirectory(outerInstance.currentDir);
			/*
			 * dismiss the dialog
			 */
			outerInstance.confirmDialog.dismiss();

			/*
			 * display message that file was deleted
			 */
			if (deleted) {
				Toast message = Toast
						.makeText(ExplorerExport.appContext,
								AndroidCodes.fileDeletedMessage, Toast.LENGTH_LONG);
				message.show();
			}
		}
		outerInstance.deleteButton.setEnabled(false);
	}
}
