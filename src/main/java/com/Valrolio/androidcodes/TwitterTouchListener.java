/*
 * Handles the Twitter button on the about screen. Touch-down shows the pressed image; release
 * restores the normal image and opens the activity's twitterUrl with ACTION_VIEW in whichever
 * installed app handles it.
 */
package com.Valrolio.androidcodes;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

class TwitterTouchListener implements View.OnTouchListener {

    final AndroidCodes activity;

    TwitterTouchListener(AndroidCodes activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Twitter
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // the button is pressed down
            activity.aboutTwitterLayout.setBackgroundResource(R.drawable.twitpress);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // the button is released

            activity.aboutTwitterLayout.setBackgroundResource(R.drawable.twit);
            // Open the Twitter page
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.twitterUrl));
            // If no installed app can handle the URI, startActivity throws
            // ActivityNotFoundException from this handler.
            activity.startActivity(i);
        }

        return true;
    }

}
