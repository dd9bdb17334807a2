/*
 * Gives the language item a pressed image on ACTION_DOWN and a normal image on ACTION_UP, both
 * chosen by activity.languageIndex, then opens the language dialog on release. Indexes 0 to 5 each
 * map to one image pair; any other value leaves the background unchanged.
 */
package com.Valrolio.androidcodes;

import android.view.MotionEvent;
import android.view.View;

class LanguageSelectTouchListener implements View.OnTouchListener {
	
	final AndroidCodes activity;
   
    LanguageSelectTouchListener(AndroidCodes activity) {
    
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			/**Set background resource for language selection*/
		     switch (activity.languageIndex){
		       case 0: 
		       activity.settingsLangLayout.setBackgroundResource(R.drawable.engpress);break;
		       case 1: 
		       activity.settingsLangLayout.setBackgroundResource(R.drawable.arpress);break;
		       case 2: 
		       activity.settingsLangLayout.setBackgroundResource(R.drawable.frapress);break;
		       case 3: 
		       activity.settingsLangLayout.setBackgroundResource(R.drawable.spapress);break;
		       case 4: 
		       activity.settingsLangLayout.setBackgroundResource(R.drawable.itapress);break;
		       case 5: 
			   activity.settingsLangLayout.setBackgroundResource(R.drawable.russpress);break;
		}
			}
			else if(event.getAction() == MotionEvent.ACTION_UP)
	       {
				/**Set background resource for language selection*/
			     switch (activity.languageIndex){
			       case 0: 
			       activity.settingsLangLayout.setBackgroundResource(R.drawable.eng);break;
			       case 1: 
			       activity.settingsLangLayout.setBackgroundResource(R.drawable.ar);break;
			       case 2: 
			       activity.settingsLangLayout.setBackgroundResource(R.drawable.fra);break;
			       case 3: 
			       activity.settingsLangLayout.setBackgroundResource(R.drawable.spa);break;
			       case 4: 
			       activity.settingsLangLayout.setBackgroundResource(R.drawable.ita);break;
			       case 5: 
				   activity.settingsLangLayout.setBackgroundResource(R.drawable.russ);break;
			}
				// Runs on every ACTION_UP, whatever languageIndex holds, after the background has
				// been reset.
				activity.showLanguageDialog();			
	       }
	   
		// Returning true keeps ACTION_UP coming to this listener after ACTION_DOWN.
		return true;
	}
	}
