package com.Valrolio.androidcodes;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

/**
 * Adds the current code to the favorites store unless a favorite with the same name exists, then
 * shows the favorite list and a short badge.
 */
class AddFavoriteTouchListener implements View.OnTouchListener {

    final AndroidCodes activity;

    AddFavoriteTouchListener(AndroidCodes activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // the button is pressed down
            activity.addFavoriteLayout.setBackgroundResource(R.drawable.favclck);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // the button is released

            activity.addFavoriteLayout.setBackgroundResource(R.drawable.fav);

            // Add data to the database

            activity.favoriteStore.open();

            // Check if the name exists. If not, add it to the list. If it exists, show a notification
            if (activity.favoriteStore.findByName(activity.nameValue) == null) {

                // Add to the database

                activity.codeEntry = new CodeEntry();
                // findByName matches with LIKE, so a name differing only in ASCII letter case
                // counts as present, e.g. "imei" blocks a second "IMEI".
                activity.codeEntry.setName(activity.nameValue);
                activity.codeEntry.setCode(activity.codeValue);
                // callMode is stored as its text form in the Call column.
                activity.codeEntry.setCallMode(String.valueOf(activity.callMode));

                // This relies on favoriteStore having been opened above; the insert goes through
                // that writable connection.
                activity.favoriteStore.insert(activity.codeEntry);

                // Show the code has been added

                Toast.makeText(activity.context, activity.addedMessage,
                        Toast.LENGTH_SHORT).show();

                // Show favorite list
                activity.showFavorites = true;

                activity.favoriteToggleLayout.setBackgroundResource(R.drawable.favout);

                activity.loadFavoriteList(activity.favoriteList);

                // Disply the small notification near the button
                activity.favoriteAddedLayout.setBackgroundResource(R.drawable.added);
                activity.favoriteAddedLayout.setVisibility(View.VISIBLE);
                Animation deletedAnim = AnimationUtils.loadAnimation(
                        activity.context, R.anim.fade2);
                activity.favoriteAddedLayout.startAnimation(deletedAnim);
                // Hiding straight after startAnimation still lets the fade play, because a parent
                // draws a child with a running animation. The badge then ends hidden.
                activity.favoriteAddedLayout.setVisibility(View.INVISIBLE);

                activity.showFavorites = true;
                activity.favoriteList.setVisibility(View.VISIBLE);
                activity.codeList.setVisibility(View.INVISIBLE);
            } else {

                // Notify that it already exists
                // Display a small notification above the button
                activity.favoriteAddedLayout.setBackgroundResource(R.drawable.stop);
                activity.favoriteAddedLayout.setVisibility(View.VISIBLE);
                Animation deletedAnim = AnimationUtils.loadAnimation(
                        activity.context, R.anim.fade2);
                activity.favoriteAddedLayout.startAnimation(deletedAnim);
                activity.favoriteAddedLayout.setVisibility(View.INVISIBLE);
            }

        }

        return true;
    }

}
