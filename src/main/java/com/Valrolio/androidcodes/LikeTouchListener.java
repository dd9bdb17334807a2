/*
 * Handles the like button on the about screen. Touch-down shows the pressed image; release
 * restores the normal image and opens the activity's kidsUrl with ACTION_VIEW in whichever
 * installed app handles that URI.
 */
package com.Valrolio.androidcodes;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

class LikeTouchListener implements View.OnTouchListener {

    final AndroidCodes activity;

    LikeTouchListener(AndroidCodes activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // the button is pressed down
            activity.aboutKidsLayout.setBackgroundResource(R.drawable.likepress);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // the button is released

            activity.aboutKidsLayout.setBackgroundResource(R.drawable.like);
            // Open the page in a browser
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.kidsUrl));
            // If no installed app can handle the URI, startActivity throws
            // ActivityNotFoundException from this handler.
            activity.startActivity(i);
        }
        // Returning true consumes the whole gesture, so this handler alone reacts to the button.
        return true;
    }

}
