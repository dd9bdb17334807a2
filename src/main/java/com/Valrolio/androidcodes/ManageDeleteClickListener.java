/*
 * Routes a click on the main screen's delete control to the activity's confirm dialog.
 */
package com.Valrolio.androidcodes;

import android.view.View;

/**
 * Opens the confirm dialog through showConfirmDialog and does nothing else.
 */
class ManageDeleteClickListener implements View.OnClickListener {
    /**
     * The actual delete happens later, in the confirm dialog's own listener.
     */
    final AndroidCodes codes;

    ManageDeleteClickListener(AndroidCodes codes) {
        this.codes = codes;
    }

    @Override
    public void onClick(View view) {
        codes.showConfirmDialog();
    }
}
