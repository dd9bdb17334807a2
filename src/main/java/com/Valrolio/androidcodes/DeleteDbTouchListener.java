/*
 * Pressing settingsDeleteDbLayout shows its clicked image. Releasing it restores the image, closes
 * the settings dialog and asks the activity to show the delete dialog.
 */
package com.Valrolio.androidcodes;

import android.view.MotionEvent;
import android.view.View;

class DeleteDbTouchListener implements View.OnTouchListener {
	
	final AndroidCodes activity;
   
    DeleteDbTouchListener(AndroidCodes activity) {
    
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			activity.settingsDeleteDbLayout.setBackgroundResource(R.drawable.deldbclck);
			}
			else if(event.getAction() == MotionEvent.ACTION_UP)
	       {
				activity.settingsDeleteDbLayout.setBackgroundResource(R.drawable.deldb);
			// The settings dialog is closed before the delete dialog opens, so the two are never
			// on screen together.
			activity.settingsDialog.dismiss();
			activity.showDeleteDbDialog();
	       }
	   
		return true;
	}
	}
