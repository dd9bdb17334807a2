package com.Valrolio.androidcodes;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Settings item drawn on settingsExportLayout. On release it opens ExplorerExport and closes the
 * settings dialog.
 */
class ExportButtonTouchListener implements View.OnTouchListener {
	
	final AndroidCodes activity;
   
    ExportButtonTouchListener(AndroidCodes activity) {
    
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			activity.settingsExportLayout.setBackgroundResource(R.drawable.dbexppress);
			}
			else if(event.getAction() == MotionEvent.ACTION_UP)
	       {
				activity.settingsExportLayout.setBackgroundResource(R.drawable.dbexp);
			  	  /**Open the file explorer activity*/
				Intent i = new Intent(activity.context, ExplorerExport.class);
			    // Same request code 0 as the import launch.
			    activity.startActivityForResult(i, 0);  
				activity.settingsDialog.dismiss();
	       }
	   
		return true;
	}
	}
