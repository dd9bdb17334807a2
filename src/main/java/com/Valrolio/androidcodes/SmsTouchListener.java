/*
 * Handles the SMS button. Release restores the normal image and opens a messaging app with an
 * empty recipient and a body made of the current code's name and code, separated by a newline.
 */
package com.Valrolio.androidcodes;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class SmsTouchListener implements View.OnTouchListener {

    final AndroidCodes activity;

    SmsTouchListener(AndroidCodes activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // the button is pressed down
            activity.smsLayout.setBackgroundResource(R.drawable.smsclck);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // the button is released

            activity.smsLayout.setBackgroundResource(R.drawable.sms);
            // Launch the sms application
            Intent smsSendIntent = new Intent(Intent.ACTION_VIEW);
            // With this MIME type and no data URI, the intent is resolved by messaging apps that
            // declare the type.
            smsSendIntent.setType("vnd.android-dir/mms-sms");
            smsSendIntent.putExtra("address", "");

            // Same two-line text as the email share, for example 'IMEI', a newline, then '*#06#'.
            smsSendIntent.putExtra("sms_body", activity.nameValue + "\n" + activity.codeValue);

            activity.startActivity(smsSendIntent);
        }

        return true;
    }

}
