/*
 * Provides the shared harness for the app's Robolectric tests. start builds each AndroidCodes
 * through its full lifecycle and records it so the @After hook can switch off adsEnabled. Static
 * helpers send raw touch events, drain the main looper, read list rows and drawables, and find the
 * showing dialog. touch and shownDialog idle the looper so posted work has run before assertions
 * read state.
 */
package com.Valrolio.androidcodes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Starts the main screen as Android does and stops the countdown of every one it made, so their
 * ticks cannot stop a later test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * Every activity started in the current test; JUnit makes a new test instance per method, so
	 * it never spans tests.
	 */
	private final List<AndroidCodes> made = new ArrayList<AndroidCodes>();

	AndroidCodes start() {
		ActivityController<AndroidCodes> controller = Robolectric.buildActivity(AndroidCodes.class);
		// The instance is recorded before setup, so it is in the list before any of its lifecycle
		// code runs.
		made.add(controller.get());
		// setup drives create, start, post-create, resume and visible, so views and listeners
		// exist on return.
		return controller.setup().get();
	}

	@After
	public void stopCountdowns() {
		for (AndroidCodes activity : made) {
			// Clearing adsEnabled on each recorded activity is what stops their countdowns once
			// the test ends.
			activity.adsEnabled = false;
		}
	}

	static void idle() {
		// Runs every task queued on the main looper, including dialogs and other posted work.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void press(View view) {
		// Sends only ACTION_DOWN at (0, 0), so listeners show their pressed state but do not act.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	static void touch(View view) {
		press(view);
		// The matching ACTION_UP completes the gesture, then idle lets anything it posted run.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		idle();
	}

	static Dialog shownDialog() {
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Returns null both when no dialog was ever shown and when the latest one has been
		// dismissed.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Assumes the adapter's items are maps with a String under "Name", as the code list
			// uses.
			names.add((String) ((Map) list.getAdapter().getItem(i)).get("Name"));
		}
		return names;
	}

	static void pick(ListView list, String name) {
		// indexOf gives -1 for a missing name, so a typo clicks an invalid position instead of
		// failing with a clear message.
		shadowOf(list).performItemClick(names(list).indexOf(name));
	}

	static void longClick(ListView list, String name) {
		int position = names(list).indexOf(name);
		// Calls the long-click listener directly, with a freshly built row view and the position
		// reused as the id.
		list.getOnItemLongClickListener().onItemLongClick(list,
				list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	static int backgroundOf(View view) {
		// Returns the resource id the background was created from, which is how tests tell pressed
		// and released images apart.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}
}
