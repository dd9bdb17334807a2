/*
 * Replaces Toast.makeText for Robolectric: the toast gets the view built by the framework's
 * ToastPresenter, and the text is then recorded through ShadowToast.
 */
package com.Valrolio.androidcodes;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Gives a text toast the framework's text view, as a device does for an app that targets SDK 28,
 * so code that styles toast.getView() runs.
 */
@Implements(Toast.class)
public class ToastViewShadow extends ShadowToast {

	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration) {
		Toast toast = new Toast(context);
		toast.setDuration(duration);
		// ToastPresenter is not public API, so its static getTextToastView is reached through the
		// reflector interface below.
		toast.setView(reflector(ToastPresenterReflector.class).getTextToastView(context, text));
		// setText goes through ShadowToast, which records the text that showedToast and
		// getTextOfLatestToast read.
		toast.setText(text);
		return toast;
	}

	@ForType(className = "android.widget.ToastPresenter")
	interface ToastPresenterReflector {
		@Static
		View getTextToastView(Context context, CharSequence text);
	}
}
