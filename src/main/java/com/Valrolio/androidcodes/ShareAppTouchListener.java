package com.Valrolio.androidcodes;

import android.support.a.a.dn;
import android.view.MotionEvent;
import android.view.View;

/**
 * On release, passes "text/plain", a chooser title and a store link ending in this app's package
 * name to the dn builder.
 */
class ShareAppTouchListener implements View.OnTouchListener{
	
	final AndroidCodes activity;
	
	ShareAppTouchListener(AndroidCodes activity){
		
		this.activity = activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		 if(event.getAction() == MotionEvent.ACTION_DOWN){
			 	activity.aboutSuggestLayout.setBackgroundResource(R.drawable.tubepress);
				
			}
				else if(event.getAction() == MotionEvent.ACTION_UP)
		       {
		    activity.aboutSuggestLayout.setBackgroundResource(R.drawable.tube);
		    // The link is built from getPackageName at run time, so it follows the installed
		    // package name.
		    dn.a(activity)
		    .a("text/plain")
		    .a((CharSequence) "Chooser title")
		    .b("http://play.google.com/store/apps/details?id="
		                 + activity.getPackageName())
		    .c();  
		       }
		return true;
	}
}
