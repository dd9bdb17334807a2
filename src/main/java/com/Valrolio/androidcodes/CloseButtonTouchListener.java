/*
 * Swaps settingsCloseLayout to its pressed image on ACTION_DOWN; on ACTION_UP it restores the
 * image and dismisses activity.settingsDialog. Other event types are ignored.
 */
package com.Valrolio.androidcodes;

import android.view.MotionEvent;
import android.view.View;

class CloseButtonTouchListener implements View.OnTouchListener {
	
	final AndroidCodes activity;
   
    CloseButtonTouchListener(AndroidCodes activity) {
    
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			activity.settingsCloseLayout.setBackgroundResource(R.drawable.bkpress);
			}
			else if(event.getAction() == MotionEvent.ACTION_UP)
	       {
				activity.settingsCloseLayout.setBackgroundResource(R.drawable.bk);
				activity.settingsDialog.dismiss();
	       }
	   
		// Consuming ACTION_DOWN is what lets the matching ACTION_UP reach this listener.
		return true;
	}
	}
