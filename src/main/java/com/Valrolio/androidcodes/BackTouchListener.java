/*
 * Gives the delete dialog's cancel button a pressed image on ACTION_DOWN; on ACTION_UP it restores
 * the normal image and closes activity.deleteDbDialog.
 */
package com.Valrolio.androidcodes;

import android.view.MotionEvent;
import android.view.View;

class BackTouchListener implements View.OnTouchListener {
	
	final AndroidCodes activity;
   
    BackTouchListener(AndroidCodes activity) {
    
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			activity.deleteDbCancelLayout.setBackgroundResource(R.drawable.bkpress);
			}
			else if(event.getAction() == MotionEvent.ACTION_UP)
	       {
				activity.deleteDbCancelLayout.setBackgroundResource(R.drawable.bk);
				activity.deleteDbDialog.dismiss();
	       }
	   
		// Returning true on ACTION_DOWN keeps the rest of the gesture, ACTION_UP included, coming
		// to this listener.
		return true;
	}
	}
