/*
 * Keeps the shared callMode flag and the dialer check box label in step with the box's checked
 * state, writing both straight into the AndroidCodes instance it was given.
 */
package com.Valrolio.androidcodes;

import android.widget.CompoundButton;

class CheckedToggleListener implements CompoundButton.OnCheckedChangeListener {
    final AndroidCodes codes;

    CheckedToggleListener(AndroidCodes codes) {
        this.codes = codes;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            codes.dialerCheckBox.setText(codes.callLabel);
            codes.callMode = true;
        } else {
            codes.dialerCheckBox.setText(codes.dialerLabel);
            codes.callMode = false;
        }
    }
}
