/*
 * Requests the external-storage write permission as soon as the dialog it is attached to is
 * dismissed, for any reason. Request code 2 identifies this request in the activity's permission
 * result callback.
 */
package com.Valrolio.androidcodes;

import android.Manifest;
import android.content.DialogInterface;

class StoragePermissionListener implements DialogInterface.OnDismissListener {

    final AndroidCodes activity;

    StoragePermissionListener(AndroidCodes activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Request the permission
        activity.requestPermissions(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
    }

}
