/*
 * Opens the activity's youtubeUrl in a view intent when a finger lifts off the about dialog's
 * YouTube button. Other actions are consumed unchanged.
 */
package com.Valrolio.androidcodes;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

/**
 * YouTube button of the about dialog: on release opens youtubeUrl.
 */
class AboutYoutubeTouchListener implements View.OnTouchListener {

    final AndroidCodes activity;

    AboutYoutubeTouchListener(AndroidCodes activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // the button is released
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.youtubeUrl));
            // youtubeUrl is read at each release and passed to Uri.parse, so a malformed value
            // still starts an intent.
            activity.startActivity(i);
        }
        // Consumes all actions so ACTION_UP is delivered.
        return true;
    }

}
