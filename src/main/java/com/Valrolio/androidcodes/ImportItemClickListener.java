package com.Valrolio.androidcodes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class ImportItemClickListener implements AdapterView.OnItemClickListener {
	final ExplorerImport outerInstance;

	ImportItemClickListener(ExplorerImport inst) {
		this.outerInstance = inst;
	}

	/*
	 * loading the file selected for importing into database
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A folder or the parent entry navigates. Any other entry is stored as selectedFile and
		// sets an OK result without closing.
		ExplorerListItem explorerListItem = outerInstance.adapter
				.getEntry(position);

		if (explorerListItem.isParentEntry()
				|| explorerListItem.isDirectory()) {
			/*
			 * if directory; enter the directory
			 */
			outerInstance.currentDir = new File(explorerListItem.getPath());
			// Moving to another folder disables import and resets the info text, so the earlier
			// selection can no longer be imported.
			outerInstance.loadDirectory(outerInstance.currentDir);
			/*
			 * disable the import button
			 */
			outerInstance.importButton.setEnabled(false);
			/*
			 * reset info text with "..."
			 */
			outerInstance.infoText.setText("...");
			outerInstance.infoText.setTextColor(Color.BLACK);

		} else {
			/*
			 * else save the file to be able to import
			 */
			outerInstance.selectedFile = new File(explorerListItem.getPath());
			Intent resultIntent = new Intent();
			// return path to where file was picked
			resultIntent.putExtra("FILE_SELECTED",
					outerInstance.selectedFile.getAbsolutePath());
			outerInstance.setResult(Activity.RESULT_OK, resultIntent);
			Log.i("AndroidCodes", "result ok");
			// remember where the file was picked from
			outerInstance.title = String.valueOf(outerInstance.currentDir);
			// currentDir is still the folder being listed, so title and backupFile hold the file's
			// folder.
			outerInstance.backupFile = outerInstance.currentDir;

			outerInstance.importFileName = outerInstance.selectedFile.getName();
			// Shows the folder plus the name, e.g. "/sdcard/Download/codes.ancd".
			outerInstance.infoText.setText(outerInstance.title + "/"
					+ outerInstance.importFileName);

			/*
			 * see if chosen file is an ancd-file; if not; disable import
			 * possibilities
			 */
			if (outerInstance.selectedFile.getName().endsWith(".ancd")) {
				// Import is enabled only for names ending in ".ancd". endsWith is case-sensitive,
				// so ".ANCD" is refused.
				outerInstance.imageView.setImageResource(R.drawable.db);
				outerInstance.importButton.setEnabled(true);
				outerInstance.infoText.setTextColor(Color.parseColor("#00FF66"));
			} else {
				outerInstance.imageView.setImageResource(R.drawable.other);
				outerInstance.importButton.setEnabled(false);
				outerInstance.infoText.setTextColor(Color.RED);

			}

		}

	}
}
