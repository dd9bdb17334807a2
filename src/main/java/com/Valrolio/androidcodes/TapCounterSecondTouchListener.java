/*
 * Counts ACTION_DOWN presses in the activity's shared tapCount. Each fourth press resets the count
 * to 0 and writes packagePrefix, packageSuffix and packageTail, joined, into aboutVersionText.
 */
package com.Valrolio.androidcodes;

import android.view.MotionEvent;
import android.view.View;

class TapCounterSecondTouchListener implements View.OnTouchListener {
	
	final AndroidCodes activity;
   
    TapCounterSecondTouchListener(AndroidCodes activity) {
    
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			activity.tapCount++;
			// Counting from 0, presses one to three only add to the count; press four reaches 4
			// here. Both tap-counter listeners share this counter.
			if(activity.tapCount==4){
			   	activity.tapCount=0;
			   	activity.aboutVersionText.setText(activity.packagePrefix + activity.packageSuffix +
			   			activity.packageTail); }
		
			}
	        return true;
	}
}
