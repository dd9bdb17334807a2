/*
 * Turns a finger lift on the main screen's ads button into a view intent for the store page of
 * proPackageName. Presses and moves have no visual or other effect, but they are still consumed.
 */
package com.Valrolio.androidcodes;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

/**
 * Ads button of the main screen: on release opens the store page of proPackageName.
 */
class AdsTouchListener implements View.OnTouchListener {

    /**
     * Shared activity; its proPackageName is read at each release, not copied here.
     */
    final AndroidCodes activity;

    AdsTouchListener(AndroidCodes activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // the button is released
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + activity.proPackageName));
            activity.startActivity(i);
        }
        // Returning true on ACTION_DOWN is what keeps ACTION_UP coming to this listener.
        return true;
    }

}
