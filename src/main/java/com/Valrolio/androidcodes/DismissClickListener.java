/*
 * Dismisses the manageDialog held by AndroidCodes on click, without touching form fields or stored
 * entries.
 */
package com.Valrolio.androidcodes;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final AndroidCodes codes;

    DismissClickListener(AndroidCodes codes) {
        this.codes = codes;
    }

    @Override
    public void onClick(View button) {
        codes.manageDialog.dismiss();
    }
}
