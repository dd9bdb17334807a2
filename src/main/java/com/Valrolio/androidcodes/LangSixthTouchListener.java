/*
 * Handles the language dialog's option for index 5 with the same sequence the other language
 * options use: save the index, reload strings, toast, update the settings button, dismiss. The
 * index, strings and dialogs all live on the shared activity.
 */
package com.Valrolio.androidcodes;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

/**
 * Option for language index 5. Shows the pressed image while held. On release it applies index 5,
 * reloads strings, toasts a confirmation and closes the language dialog.
 */
class LangSixthTouchListener implements View.OnTouchListener {
	
	final AndroidCodes activity;
   
    LangSixthTouchListener(AndroidCodes activity) {
    
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			activity.langSixthLayout.setBackgroundResource(R.drawable.russpress);
			}
			else if(event.getAction() == MotionEvent.ACTION_UP)
	       {
				activity.langSixthLayout.setBackgroundResource(R.drawable.russ);
				// The field is written before saveLanguage and then passed to it, so both always
				// hold 5 after a release.
				activity.languageIndex = 5;
		        activity.saveLanguage(activity.languageIndex);
		        // Reloading after saving lets the toast below show langSelectLabel as
		        // loadLocalizedStrings leaves it, not the earlier text.
		        activity.loadLocalizedStrings();
		        /**Create and show the toast message*/
				Toast.makeText(activity.context,activity.langSelectLabel, 
						Toast.LENGTH_SHORT).show();
				/**Update the language button image*/
				activity.settingsLangLayout.setBackgroundResource(R.drawable.russ);
				// The dialog closes after the settings button image changes, so the new choice is
				// visible once the dialog is gone.
				activity.langDialog.dismiss();
	       }
	   
		// Returning true consumes the whole gesture, so no click events reach the view.
		return true;
	}
	}
