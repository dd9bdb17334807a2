/*
 * Handles the mail button on the about screen. Release restores the normal image and opens an
 * email draft to a fixed address, with the subject "AndroidCodes:" and an empty body.
 */
package com.Valrolio.androidcodes;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

class MailTouchListener implements View.OnTouchListener {

    final AndroidCodes activity;

    MailTouchListener(AndroidCodes activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // the button is pressed down
            activity.aboutLinkLayout.setBackgroundResource(R.drawable.mailpress);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // the button is released
            activity.aboutLinkLayout.setBackgroundResource(R.drawable.mail);

            // Launch email
            Intent contactMe = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", "postmaster@mail.example", null));
            // ACTION_SENDTO with a mailto URI limits the offered apps to those that handle mailto
            // links.
            contactMe.putExtra(Intent.EXTRA_SUBJECT, "AndroidCodes:");
            contactMe.putExtra(Intent.EXTRA_TEXT, "");
            // createChooser shows the app picker every time, even when one mail app is set as the
            // default.
            activity.startActivity(Intent.createChooser(contactMe, "Send email..."));
        }

        return true;
    }

}
