/*
 * Makes helpTubeLayout behave as a button: a press shows the pressed background, and a release
 * restores it and opens tubeUrl with an ACTION_VIEW intent started from the activity.
 */
package com.Valrolio.androidcodes;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

class LinkButtonTouchListener implements View.OnTouchListener {
    final AndroidCodes codes;

    LinkButtonTouchListener(AndroidCodes codes) {
        this.codes = codes;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            codes.helpTubeLayout.setBackgroundResource(R.drawable.tubik);
        }else if (event.getAction() == MotionEvent.ACTION_UP) {
            codes.helpTubeLayout.setBackgroundResource(R.drawable.tubi);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(codes.tubeUrl));
            codes.startActivity(intent);
        }
        // Returning true consumes ACTION_DOWN, so the matching ACTION_UP that opens the link is
        // delivered here.
        return true;
    }
}
