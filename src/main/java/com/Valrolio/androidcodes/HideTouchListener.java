/*
 * Makes helpCloseLayout behave as a button: a press shows the pressed background, and a release
 * restores it, hides howToLayout and saves the help flag as false.
 */
package com.Valrolio.androidcodes;

import android.view.MotionEvent;
import android.view.View;

class HideTouchListener implements View.OnTouchListener {
    final AndroidCodes codes;

    HideTouchListener(AndroidCodes codes) {
        this.codes = codes;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            codes.helpCloseLayout.setBackgroundResource(R.drawable.dellpress);
        }else if (event.getAction() == MotionEvent.ACTION_UP) {
            codes.helpCloseLayout.setBackgroundResource(R.drawable.dell);
            codes.howToLayout.setVisibility(View.INVISIBLE);
            codes.saveHelpFlag(false);
        }
        // Consuming ACTION_DOWN is what makes the view deliver the later ACTION_UP to this
        // listener.
        return true;
    }
}
