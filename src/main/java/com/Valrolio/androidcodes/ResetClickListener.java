package com.Valrolio.androidcodes;

import android.view.View;

/**
 * Clears the manage form: empty fields and pending values, entryId 0, callMode false,
 * manageDeleteLayout disabled.
 */
class ResetClickListener implements View.OnClickListener {
    final AndroidCodes codes;

    ResetClickListener(AndroidCodes codes) {
        this.codes = codes;
    }

    @Override
    public void onClick(View button) {
        codes.nameInput.setText("");
        codes.codeInput.setText("");
        codes.pendingName = "";
        codes.pendingCode = "";
        codes.entryId = 0;
        codes.callMode = false;
        codes.manageDeleteLayout.setEnabled(false);
        codes.dialerCheckBox.setChecked(true);
        codes.dialerCheckBox.setText(codes.dialerLabel);
    }
}
