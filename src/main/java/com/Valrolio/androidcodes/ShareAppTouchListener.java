package com.Valrolio.androidcodes;

import android.support.v4.app.ShareCompat;
import android.view.MotionEvent;
import android.view.View;

/**
 * On release, passes "text/plain", a chooser title and a store link ending in this app's package
 * name to ShareCompat's intent builder.
 */
class ShareAppTouchListener implements View.OnTouchListener{
	
	final AndroidCodes activity;
	
	ShareAppTouchListener(AndroidCodes activity){
		
		this.activity = activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		 if(event.getAction() == MotionEvent.ACTION_DOWN){
			 	activity.suggestLayout.setBackgroundResource(R.drawable.tubepress);
				
			}
				else if(event.getAction() == MotionEvent.ACTION_UP)
		       {
		    activity.suggestLayout.setBackgroundResource(R.drawable.tube);
		    // The link is built from getPackageName at run time, so it follows the installed
		    // package name.
		    ShareCompat.IntentBuilder.from(activity)
		    .setType("text/plain")
		    .setChooserTitle("Chooser title")
		    .setText("http://play.google.com/store/apps/details?id="
		                 + activity.getPackageName())
		    .startChooser();  
		       }
		return true;
	}
}
