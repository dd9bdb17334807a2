/*
 * Swaps aboutTubeTextLayout between its tubik and tubi images, and on release hands
 * activity.tubeUrl to whichever app handles ACTION_VIEW for that URI.
 */
package com.Valrolio.androidcodes;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

class VideoLinkTouchListener implements View.OnTouchListener{
	
	final AndroidCodes activity;
	
	VideoLinkTouchListener(AndroidCodes activity){
		
		this.activity = activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		 if(event.getAction() == MotionEvent.ACTION_DOWN){
			 	activity.aboutTubeTextLayout.setBackgroundResource(R.drawable.tubik);
				
			}
				else if(event.getAction() == MotionEvent.ACTION_UP)
		       {
		    activity.aboutTubeTextLayout.setBackgroundResource(R.drawable.tubi);
		    Intent marketIntent = new Intent(Intent.ACTION_VIEW,
            Uri.parse(activity.tubeUrl));
            activity.startActivity(marketIntent);
		       }
		// Consuming ACTION_DOWN is what lets the ACTION_UP that opens the link reach this
		// listener.
		return true;
	}
}
