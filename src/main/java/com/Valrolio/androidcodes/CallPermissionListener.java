/*
 * Requests the phone-call permission as soon as the dialog it is attached to is dismissed, for any
 * reason. Request code 0 identifies this request in the activity's permission result callback.
 */
package com.Valrolio.androidcodes;

import android.Manifest;
import android.content.DialogInterface;

class CallPermissionListener implements DialogInterface.OnDismissListener {

    final AndroidCodes activity;

    CallPermissionListener(AndroidCodes activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Request the permission
        activity.requestPermissions(new String[]{
                Manifest.permission.CALL_PHONE}, 0);
    }

}
