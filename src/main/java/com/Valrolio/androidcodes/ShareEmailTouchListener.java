/*
 * Handles the main screen's mail button. Release restores the normal image and opens an email
 * draft with no recipient, the subject "AndroidCodes:" and a body made of the current code's name
 * and code on two lines.
 */
package com.Valrolio.androidcodes;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

class ShareEmailTouchListener implements View.OnTouchListener {

    final AndroidCodes activity;

    ShareEmailTouchListener(AndroidCodes activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // the button is pressed down
            activity.mainSendMailLayout.setBackgroundResource(R.drawable.mailpress);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // the button is released

            activity.mainSendMailLayout.setBackgroundResource(R.drawable.mail);
            // Launch email

            String shareBody = activity.nameValue + "\n" + activity.codeValue;

            // An empty mailto address leaves the recipient for the user to fill in. For example, a
            // name of 'IMEI' with code '*#06#' gives the body 'IMEI', a newline, then '*#06#'.
            Intent contactMe = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", "", null));
            contactMe.putExtra(Intent.EXTRA_SUBJECT, "AndroidCodes:");
            contactMe.putExtra(Intent.EXTRA_TEXT, shareBody);
            // createChooser shows the app picker every time, even when one mail app is set as the
            // default.
            activity.startActivity(Intent.createChooser(contactMe, "Send email..."));

        }
        return true;
    }

}
