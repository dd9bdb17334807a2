/*
 * On release of deleteDbFavLayout, empties the favorites store, refreshes the on-screen favorites
 * list from it and closes the delete dialog; on press it only swaps in the clicked image.
 */
package com.Valrolio.androidcodes;

import android.view.MotionEvent;
import android.view.View;

class DeleteFavTouchListener implements View.OnTouchListener {
	
	final AndroidCodes activity;
   
    DeleteFavTouchListener(AndroidCodes activity) {
    
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			activity.deleteDbFavLayout.setBackgroundResource(R.drawable.deldbfavclck);
			}
			else if(event.getAction() == MotionEvent.ACTION_UP)
	       {
				activity.deleteDbFavLayout.setBackgroundResource(R.drawable.deldbfav);
				/**Open the favorites database*/
				activity.favoriteStore.open();
				/**Delete the stored entries*/
				activity.favoriteStore.deleteAll();
				/**Reload the code favorites list*/
				activity.loadFavoriteList(activity.favoriteList);
				// Dismissal comes last, after the store has been emptied and the list reloaded.
				activity.deleteDbDialog.dismiss();
	       }
	   
		// True consumes ACTION_DOWN, so the ACTION_UP that performs the deletion is delivered
		// here.
		return true;
	}
	}
