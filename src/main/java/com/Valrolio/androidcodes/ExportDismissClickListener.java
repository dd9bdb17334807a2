package com.Valrolio.androidcodes;

import android.view.View;

/**
 * Closes the confirm dialog and disables delete, so nothing is deleted until a file is picked
 * again.
 */
class ExportDismissClickListener implements View.OnClickListener {
	final ExplorerExport outerInstance;

	ExportDismissClickListener(ExplorerExport inst) {
		this.outerInstance = inst;
	}

	/*
	 * if user clicks no in the confirm-dialog; close the dialog
	 */
	public void onClick(View view) {
		outerInstance.confirmDialog.dismiss();
		outerInstance.deleteButton.setEnabled(false);
	}
}
