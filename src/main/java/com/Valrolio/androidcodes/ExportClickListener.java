package com.Valrolio.androidcodes;

import android.view.View;

/**
 * Opens the confirm dialog; the export starts from that dialog's own listener, not from this
 * click.
 */
class ExportClickListener implements View.OnClickListener {
	final ExplorerExport outerInstance;

	ExportClickListener(ExplorerExport inst) {
		this.outerInstance = inst;
	}

	/*
	 * when someone clicks the button for exporting the database, ask them to
	 * confirm
	 */
	public void onClick(View view) {

		outerInstance.showConfirmDialog();

	}
}
