/*
 * Empties the code store when the delete-all item is released, using the sequence open, deleteAll,
 * close. It then rebuilds codeList from the now empty store and closes deleteDbDialog. A press
 * only swaps in the pressed image.
 */
package com.Valrolio.androidcodes;

import android.view.MotionEvent;
import android.view.View;

/**
 * On release, clears every entry in the code store and closes the store. It then reloads the code
 * list and closes the dialog.
 */
class DeleteDbAllTouchListener implements View.OnTouchListener {
	
	final AndroidCodes activity;
   
    DeleteDbAllTouchListener(AndroidCodes activity) {
    
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			activity.deleteDbAllLayout.setBackgroundResource(R.drawable.dbdlsetclck);
			}
			else if(event.getAction() == MotionEvent.ACTION_UP)
	       {
				activity.deleteDbAllLayout.setBackgroundResource(R.drawable.dbdlset);
				/**Open the code database*/
				activity.codeStore.open();
				/**Delete the stored entries*/
				activity.codeStore.deleteAll();
				// The store is closed before loadCodeList runs, so the reload does its own read of
				// the store.
				activity.codeStore.close();
				/**Reload the code browsing list*/
				activity.loadCodeList(activity.codeList);
				// The tests show the list count dropping to 0 at this point, before the dialog
				// closes.
				activity.deleteDbDialog.dismiss();
	       }
	   
		return true;
	}
	}
