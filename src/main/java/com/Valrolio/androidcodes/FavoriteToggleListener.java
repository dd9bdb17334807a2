/*
 * Switches the main screen between the full code list and the favorite list. On touch-down, the
 * activity's showFavorites flag picks which pressed image to show. On release, the flag decides
 * which list is reloaded and made visible, and then it is flipped so that the next release goes
 * the other way.
 */
package com.Valrolio.androidcodes;

import android.view.MotionEvent;
import android.view.View;

class FavoriteToggleListener implements View.OnTouchListener {

    final AndroidCodes activity;

    FavoriteToggleListener(AndroidCodes activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The pressed image depends on which list is showing, so that it matches the image that
        // was set at the last release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // the button is pressed down

            if (activity.showFavorites) {
                activity.favoriteToggleLayout.setBackgroundResource(R.drawable.favoutclck);
            } else {
                activity.favoriteToggleLayout.setBackgroundResource(R.drawable.favbkclck);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // the button is released

            if (activity.showFavorites) {
                // Hide the favorite list
                activity.showFavorites = false;
                // The list is refilled before it is made visible, so stale rows never appear.
                activity.loadCodeList(activity.codeList);

                activity.favoriteToggleLayout.setBackgroundResource(R.drawable.favbk);

                // INVISIBLE rather than GONE keeps the hidden list's layout space while the other
                // list is shown.
                activity.favoriteList.setVisibility(View.INVISIBLE);
                activity.codeList.setVisibility(View.VISIBLE);

            } else {
                // The flag is set before loading, so showFavorites already reads true while the
                // favorite list is filled.
                activity.showFavorites = true;
                activity.loadFavoriteList(activity.favoriteList);

                activity.favoriteToggleLayout.setBackgroundResource(R.drawable.favout);

                activity.favoriteList.setVisibility(View.VISIBLE);
                activity.codeList.setVisibility(View.INVISIBLE);
            }

        }
        return true;
    }

}
