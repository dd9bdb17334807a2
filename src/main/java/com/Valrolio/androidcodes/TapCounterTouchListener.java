/*
 * Adds one to the activity's tapCount on each ACTION_DOWN. When the count reaches 4, it resets to
 * 0 and aboutVersionText gets packagePrefix, packageSuffix and packageTail joined.
 */
package com.Valrolio.androidcodes;

import android.view.MotionEvent;
import android.view.View;

class TapCounterTouchListener implements View.OnTouchListener {
	
	final AndroidCodes activity;
   
    TapCounterTouchListener(AndroidCodes activity) {
    
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			activity.tapCount++;
			// Because TapCounterSecondTouchListener increments the same field, presses on either
			// view count toward the same four.
			if(activity.tapCount==4){
			   	activity.tapCount=0;
			   	activity.aboutVersionText.setText(activity.packagePrefix + activity.packageSuffix +
			   			activity.packageTail); }
		
			}
	        return true;
	}
}
