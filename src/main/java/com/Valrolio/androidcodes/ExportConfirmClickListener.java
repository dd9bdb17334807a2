/*
 * Forwards a click on the export browser's delete button to ExplorerExport.showConfirmDialog.
 */
package com.Valrolio.androidcodes;

import android.view.View;

/**
 * Opens the confirm dialog; the picked file is deleted from that dialog's own listener, not from
 * this click.
 */
class ExportConfirmClickListener implements View.OnClickListener {
	/**
	 * Browser whose dialog is shown; the file is removed only when that dialog's confirm button is
	 * clicked.
	 */
	final ExplorerExport outerInstance;

	ExportConfirmClickListener(ExplorerExport inst) {
		this.outerInstance = inst;
	}

	/*
	 * when someone clicks the button for deleting the picked file, ask them to
	 * confirm
	 */
	public void onClick(View view) {

		outerInstance.showConfirmDialog();

	}
}
