/*
 * Hides the main screen's share and ads area when the no-ads button is released, showing a pressed
 * image while the finger is down. The area is only hidden: nothing is saved, so this alone does
 * not keep it hidden for a later activity instance.
 */
package com.Valrolio.androidcodes;

import android.view.MotionEvent;
import android.view.View;

class NoAdsTouchListener implements View.OnTouchListener {

    /**
     * Activity owning noAdsLayout and shareAdsLayout.
     */
    final AndroidCodes activity;

    NoAdsTouchListener(AndroidCodes activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // the button is pressed down
            activity.noAdsLayout.setBackgroundResource(R.drawable.fltdelk);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // the button is released
            activity.noAdsLayout.setBackgroundResource(R.drawable.fltdel);
            // INVISIBLE hides the share and ads area but keeps its space in the layout, so nothing
            // around it shifts.
            activity.shareAdsLayout.setVisibility(View.INVISIBLE);
        }

        // ACTION_DOWN must be consumed too, or the release would not reach this listener.
        return true;
    }

}
