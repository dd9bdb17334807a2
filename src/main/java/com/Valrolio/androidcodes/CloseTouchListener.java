/*
 * Drives the about dialog's close button: touch-down shows the pressed image, and release restores
 * the normal image and dismisses the dialog held by the activity.
 */
package com.Valrolio.androidcodes;

import android.view.MotionEvent;
import android.view.View;

class CloseTouchListener implements View.OnTouchListener {

    final AndroidCodes activity;

    CloseTouchListener(AndroidCodes activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Close
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // the button is pressed down
            activity.aboutCloseLayout.setBackgroundResource(R.drawable.bkpress);

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // the button is released

            activity.aboutCloseLayout.setBackgroundResource(R.drawable.bk);
            // The image is reset before dismissing so that it shows the normal state if the dialog
            // is shown again.
            activity.aboutDialog.dismiss();
        }

        // Returning true consumes every event, including moves, so the view's own click handling
        // never runs.
        return true;
    }

}
