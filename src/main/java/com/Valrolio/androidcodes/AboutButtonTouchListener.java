/*
 * Drives the settings about item: it swaps a pressed and a released background, then on release
 * closes settings and may show the interstitial. It then opens the about dialog, reading the ad
 * and dialogs from the shared activity.
 */
package com.Valrolio.androidcodes;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * Settings item drawn on settingsAboutLayout. On release it closes settings, shows the
 * interstitial if it is loaded, then opens the about dialog.
 */
class AboutButtonTouchListener implements View.OnTouchListener {
	
	final AndroidCodes activity;
   
    AboutButtonTouchListener(AndroidCodes activity) {
    
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		// The pressed image is set on ACTION_DOWN and replaced on ACTION_UP, so a gesture that
		// ends in ACTION_CANCEL keeps the pressed image.
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			activity.settingsAboutLayout.setBackgroundResource(R.drawable.abbpress);
			}
			else if(event.getAction() == MotionEvent.ACTION_UP)
	       {
				activity.settingsAboutLayout.setBackgroundResource(R.drawable.abb);
				// Settings is dismissed before the about dialog opens, so the two dialogs are
				// never shown together from this path.
				activity.settingsDialog.dismiss();
				
				// An interstitial that is not yet loaded is only logged; nothing waits for it.
				if (activity.mInterstitialAd.isLoaded()) {
					activity.mInterstitialAd.show();	        
		        } else {
		            Log.d("TAG", "The interstitial wasn't loaded yet.");
		        }
				// The about dialog opens whether or not the ad was ready.
				activity.showAboutDialog();
	       }
	   
		return true;
	}
	}
