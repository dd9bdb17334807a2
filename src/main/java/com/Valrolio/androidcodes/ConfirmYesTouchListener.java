/*
 * Carries out a confirmed delete: on release it opens codeStore and builds a CodeEntry from the
 * activity's current entryId, nameValue, codeValue and callMode, then hands it to delete.
 * Afterwards it refills the name and code inputs with those values, reloads codeList from the
 * store and closes the confirm dialog. Those fields must be set before the dialog is shown.
 */
package com.Valrolio.androidcodes;

import android.view.MotionEvent;
import android.view.View;

/**
 * Confirm button of the confirm dialog: on release deletes the entry with entryId.
 */
class ConfirmYesTouchListener implements View.OnTouchListener {
    final AndroidCodes codes;

    ConfirmYesTouchListener(AndroidCodes codes) {
        this.codes = codes;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            codes.confirmYesLayout.setBackgroundResource(R.drawable.confpress);
        }else if (event.getAction() == MotionEvent.ACTION_UP) {
            codes.confirmYesLayout.setBackgroundResource(R.drawable.conf);
            // The store is opened here, just before delete, rather than being assumed open.
            codes.codeStore.open();
            // A fresh CodeEntry replaces codes.codeEntry, so whatever entry was held before is
            // dropped.
            codes.codeEntry = new CodeEntry();
            // The entry sent to delete carries entryId, the field that names which stored row
            // goes.
            codes.codeEntry.setId(codes.entryId);
            codes.codeEntry.setName(codes.nameValue);
            codes.codeEntry.setCode(codes.codeValue);
            // Call mode is stored as text, "true" or "false".
            codes.codeEntry.setCallMode(String.valueOf(codes.callMode));
            codes.codeStore.delete(codes.codeEntry);
            // Inputs are refilled and the list refreshed before the dialog closes.
            codes.nameInput.setText(codes.nameValue);
            codes.codeInput.setText(codes.codeValue);
            // Reloading after the delete makes the list show the store without the removed entry.
            codes.loadCodeList(codes.codeList);
            codes.confirmDialog.dismiss();
        }
        return true;
    }
}
