/*
 * Cancels the confirm dialog: a press shows the pressed image and a release restores it and
 * dismisses the dialog. The shared activity's codeStore and code list are not touched.
 */
package com.Valrolio.androidcodes;

import android.view.MotionEvent;
import android.view.View;

/**
 * Second button of the confirm dialog: restores its image and closes the dialog, writing nothing
 * to the store.
 */
class ConfirmNoTouchListener implements View.OnTouchListener {
    /**
     * The activity owns confirmNoLayout and confirmDialog; this listener only changes their state.
     */
    final AndroidCodes codes;

    ConfirmNoTouchListener(AndroidCodes codes) {
        this.codes = codes;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            codes.confirmNoLayout.setBackgroundResource(R.drawable.dellpress);
        }else if (event.getAction() == MotionEvent.ACTION_UP) {
            codes.confirmNoLayout.setBackgroundResource(R.drawable.dell);
            // Dismissing without a write leaves entryId and the inputs as they were, ready for
            // another attempt.
            codes.confirmDialog.dismiss();
        }
        // Returning true keeps ACTION_UP coming after ACTION_DOWN.
        return true;
    }
}
