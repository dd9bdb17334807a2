package com.Valrolio.androidcodes;

import android.view.View;

/**
 * Clears the manage form: empty fields and pending values, codeId 0, callMode false,
 * manageBackLayout disabled.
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
        codes.codeId = 0;
        codes.callMode = false;
        codes.manageBackLayout.setEnabled(false);
        codes.dialerCheckBox.setChecked(true);
        codes.dialerCheckBox.setText(codes.dialerLabel);
    }
}
