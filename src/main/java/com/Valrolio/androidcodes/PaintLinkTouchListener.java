/*
 * Swaps aboutPaintLayout between its clicked and normal images, and on release hands
 * activity.paintUrl to whichever app handles ACTION_VIEW for that URI.
 */
package com.Valrolio.androidcodes;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

class PaintLinkTouchListener implements View.OnTouchListener{
	
	final AndroidCodes activity;
	
	PaintLinkTouchListener(AndroidCodes activity){
		
		this.activity = activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		 if(event.getAction() == MotionEvent.ACTION_DOWN){
			 	activity.aboutPaintLayout.setBackgroundResource(R.drawable.paintclck);
				
			}
				else if(event.getAction() == MotionEvent.ACTION_UP)
		       {
		    activity.aboutPaintLayout.setBackgroundResource(R.drawable.paint);
		    Intent marketIntent = new Intent(Intent.ACTION_VIEW,
            Uri.parse(activity.paintUrl));
            activity.startActivity(marketIntent);
		       }
		// The ACTION_UP branch only runs because ACTION_DOWN was consumed here.
		return true;
	}
}
