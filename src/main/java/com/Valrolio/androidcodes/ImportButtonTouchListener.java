package com.Valrolio.androidcodes;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Settings item drawn on settingsImportLayout. On release it opens ExplorerImport and closes the
 * settings dialog.
 */
class ImportButtonTouchListener implements View.OnTouchListener {
	
	final AndroidCodes activity;
   
    ImportButtonTouchListener(AndroidCodes activity) {
    
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			activity.settingsImportLayout.setBackgroundResource(R.drawable.dbimppress);
			}
			else if(event.getAction() == MotionEvent.ACTION_UP)
	       {
				activity.settingsImportLayout.setBackgroundResource(R.drawable.dbimp);
			    /**Open the file explorer activity*/
				Intent i = new Intent(activity.context, ExplorerImport.class);
			    // Request code 0 is also used for export, so the result handler cannot tell the
			    // two apart by code.
			    activity.startActivityForResult(i, 0);  
				activity.settingsDialog.dismiss();
	       }
	   
		return true;
	}
	}
