package com.Valrolio.androidcodes;

import android.view.MotionEvent;
import android.view.View;

/**
 * Confirm button of the confirm dialog: on release overwrites the entry with codeId using
 * nameValue, codeValue and callMode.
 */
class SaveEntryTouchListener implements View.OnTouchListener {
    final AndroidCodes codes;

    SaveEntryTouchListener(AndroidCodes codes) {
        this.codes = codes;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            codes.confirmYesLayout.setBackgroundResource(R.drawable.confpress);
        }else if (event.getAction() == MotionEvent.ACTION_UP) {
            codes.confirmYesLayout.setBackgroundResource(R.drawable.conf);
            codes.codeStore.open();
            codes.adsHelper = new CodeEntry();
            codes.adsHelper.setId(codes.codeId);
            codes.adsHelper.setName(codes.nameValue);
            codes.adsHelper.setCode(codes.codeValue);
            // Call mode is stored as text, "true" or "false".
            codes.adsHelper.setCallMode(String.valueOf(codes.callMode));
            codes.codeStore.replaceEntry(codes.adsHelper);
            // Inputs are refilled and the list refreshed before the dialog closes.
            codes.nameInput.setText(codes.nameValue);
            codes.codeInput.setText(codes.codeValue);
            codes.refreshCodeList(codes.codeList);
            codes.confirmDialog.dismiss();
        }
        return true;
    }
}
