package com.Valrolio.androidcodes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class ExportItemClickListener implements AdapterView.OnItemClickListener {
	final ExplorerExport outerInstance;

	ExportItemClickListener(ExplorerExport inst) {
		this.outerInstance = inst;
	}

	/*
	 * add an onClick event when each entry in the custom-filemanager is chosen
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Folders and the parent entry navigate. Any other entry becomes the picked file and sets
		// an OK result, but the activity stays open.
		ExplorerListItem explorerListItem = outerInstance.adapter
				.getEntry(position);

		if (explorerListItem.isParentEntry()
				|| explorerListItem.isDirectory()) {
			/*
			 * if folder is chosen, load the folder
			 */
			outerInstance.currentDir = new File(explorerListItem.getPath());
			outerInstance.loadDirectory(outerInstance.currentDir);

		} else {
			/*
			 * else; select the file for export
			 */
			outerInstance.selectedFile = new File(explorerListItem.getPath());
			Intent resultIntent = new Intent();
			// return path to where file was picked
			resultIntent.putExtra("FILE_SELECTED",
					outerInstance.selectedFile.getAbsolutePath());
			// The result is only recorded here; it reaches the caller when the activity finishes.
			outerInstance.setResult(Activity.RESULT_OK, resultIntent);
			Log.i("AndroidCodes", "result ok");
			// remember where the file was picked from
			outerInstance.title = String.valueOf(outerInstance.currentDir);
			// currentDir is still the folder being listed, so title and backupFile name the folder
			// that holds the pick, not the file.
			outerInstance.backupFile = outerInstance.currentDir;
			/*
			 * see if chosen file is an ancd-file; if not; disable export
			 * possibilities
			 */
			if (outerInstance.selectedFile.getName().endsWith(".ancd")) {

				// Delete and share are enabled, and shareFile is set, only for .ancd files; the
				// else branch clears both.
				outerInstance.deleteButton.setEnabled(true);
				outerInstance.shareButton.setEnabled(true);
				outerInstance.shareFile = outerInstance.selectedFile;
				outerInstance.fileNameInput.setTextColor(Color
						.parseColor("#33FF00"));
				// ".ancd" is five characters, so "codes.ancd" shows as "codes".
				outerInstance.fileNameInput.setText(outerInstance.selectedFile
						.getName().substring(
								0,
								outerInstance.selectedFile.getName().length() - 5));// remove ".ancd"
			}

			else {
				outerInstance.deleteButton.setEnabled(false);
				outerInstance.shareButton.setEnabled(false);
				outerInstance.shareFile = null;
				outerInstance.fileNameInput.setTextColor(Color.RED);
				// cuts the last five characters of the name; a shorter name leaves the field empty
				outerInstance.fileNameInput.setText(outerInstance.selectedFile
						.getName().substring(
								0,
								Math.max(0, outerInstance.selectedFile.getName().length() - 5)));
			}
		}

	}
}
