package com.Valrolio.androidcodes;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * DOWN highlights the code. UP either places a call, opens the empty dialer, or requests
 * permission.
 */
class CallTouchListener implements View.OnTouchListener {
	final AndroidCodes outerInstance;

	CallTouchListener(AndroidCodes inst) {
		this.outerInstance = inst;
	}

	public boolean onTouch(View view, MotionEvent motionEvent) {

		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:

			outerInstance.revLayout
					.setBackgroundResource(R.drawable.backline2);
			outerInstance.mainTitleText.setTextColor(Color
					.parseColor("#FFFFFF"));
			break;

		case MotionEvent.ACTION_UP:

			outerInstance.revLayout.setBackgroundResource(R.drawable.backline);
			/*
			 * first see if the user allows your app to call a phone number
			 * (you're asked about these permissions the first time you use
			 * functions needing them)
			 */
			int hasCallsPermission = ContextCompat.checkSelfPermission(
					outerInstance, Manifest.permission.CALL_PHONE);
			// Any value other than PERMISSION_GRANTED leads to the permission request, and nothing
			// is dialled on this touch.
			if (hasCallsPermission != PackageManager.PERMISSION_GRANTED) {
				outerInstance.requestCallPermission();
			} else {
				/*
				 * Change the color of "title"-textview so that user sees that
				 * "the button was clicked"
				 */
				outerInstance.mainTitleText.setTextColor(Color
						.parseColor("#FFCC00"));
				
				// ACTION_CALL dials codeValue right away and needs the CALL_PHONE permission
				// checked above.
				if (outerInstance.callMode) {
					/*
					 * this code runs when you have checked the "call directly"
					 * option in the favorites
					 */
					/*
					 * it starts a phone call at the specified number
					 */
					Intent dialAction = new Intent(Intent.ACTION_CALL,
							outerInstance.buildDialUri(outerInstance.codeValue));
					outerInstance.startActivity(dialAction);

				} else {
					/*
					 * this code runs when you haven't checked the not so
					 * violent "call directly" option in favorites
					 */
					/*
					 * it starts the dialer-app, where you can do as you please
					 */
					Intent dialAction = new Intent(Intent.ACTION_DIAL);
					// ACTION_DIAL opens the dialer with no number, so the toast tells the user to
					// paste the code copied on item click.
					outerInstance.startActivity(dialAction);
					// user should click the number-option after going to dialer
				

					Toast toast = Toast.makeText(outerInstance.context,
							outerInstance.pasteCodeText, Toast.LENGTH_LONG);
					// Change the toastMessage-color
					View toastView = toast.getView();
					TextView toastMessage = (TextView) toast.getView()
							.findViewById(android.R.id.message);
					toastView.setBackgroundResource(R.drawable.toast); // change
																		// layout
																		// of
																		// the
																		// toast
					toastMessage.setTextColor(Color.parseColor("#00FF00"));

					toast.show();

				}
			}
			break;
		// Other actions such as MOVE return false, so they are not consumed here.
		default:
			return false;
		}
		return true;
	}
}
