/*
 * Checks the dial button against the CALL_PHONE permission: without it a request is made, with
 * request code 2 when Android asks for a rationale. With it, dial mode opens the dialer and call
 * mode places a call once the permission result arrives.
 */
package com.Valrolio.androidcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

public class DialTest extends AppTestBase {

	@Test
	public void withoutPermissionDialAsksForItFirstExplainingWhenAndroidSaysSo() {
		AndroidCodes codes = start();
		pick(codes.codeList, "IMEI");
		touch(codes.dialButton);
		PermissionsRequest request = shadowOf(codes).getLastRequestedPermission();
		// The plain request uses request code 0.
		assertEquals(0, request.requestCode);
		assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
		// The dialer is not the next started activity while the permission is missing.
		assertNotEquals(Intent.ACTION_DIAL, shadowOf(codes).getNextStartedActivity().getAction());

		// Asking for a rationale is set on the package manager, so the activity started next sees
		// it.
		shadowOf(codes.getPackageManager()).setShouldShowRequestPermissionRationale(
				Manifest.permission.CALL_PHONE, true);
		AndroidCodes explained = start();
		pick(explained.codeList, "IMEI");
		touch(explained.dialButton);
		// With a rationale, request code 2 is used and a dialog is shown.
		assertEquals(2, shadowOf(explained).getLastRequestedPermission().requestCode);
		shownDialog().dismiss();
		idle();
		// Dismissing that dialog leads to a fresh request with code 0.
		assertEquals(0, shadowOf(explained).getLastRequestedPermission().requestCode);
	}

	@Test
	public void grantedDialModeOpensTheDialerAndCallModeCallsTheEncodedCode() {
		AndroidCodes codes = start();
		// Granting on the application lets the next dial skip the request.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		pick(codes.codeList, "IMEI");
		touch(codes.dialButton);
		assertEquals(Intent.ACTION_DIAL, shadowOf(codes).getNextStartedActivity().getAction());
		// Dial mode also toasts the pastcode string.
		assertEquals(codes.getString(R.string.pastcode), ShadowToast.getTextOfLatestToast());

		codes.callMode = true;
		// A granted result for request code 0 is what places the call when callMode is true.
		codes.onRequestPermissionsResult(0, new String[] { Manifest.permission.CALL_PHONE },
				new int[] { PackageManager.PERMISSION_GRANTED });
		Intent call = shadowOf(codes).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The code for "IMEI" is sent with each "#" encoded, "*#06#" becoming "*%2306%23", because
		// a bare "#" would start a URI fragment.
		assertEquals("tel:*%2306%23", call.getData().toString());
	}
}
