/*
 * Checks what AndroidCodes does at start: it throws under another package name, and a tick counter
 * stops it at its thousandth tick. It asks for storage permission with request code 2, explaining
 * first when Android asks for that, and deletes exported text files once permission is granted.
 */
package com.Valrolio.androidcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

public class StartChecksTest extends AppTestBase {

	/**
	 * Reports a foreign package name while keeping all of AndroidCodes' behavior.
	 */
	public static class OtherPackageCodes extends AndroidCodes {
		@Override
		public String getPackageName() {
			return "com.example.other";
		}
	}

	@Test
	public void underAnotherPackageNameTheAppStopsAtStart() {
		ActivityController<OtherPackageCodes> controller = Robolectric.buildActivity(OtherPackageCodes.class);
		try {
			assertThrows(NullPointerException.class, controller::create);
		} finally {
			// Runs even when create throws, so the half-built activity is left with adsEnabled
			// off.
			controller.get().adsEnabled = false;
		}
	}

	@Test
	public void theUnmatchedAdHashCountdownStopsTheAppAtItsThousandthTick() throws InterruptedException {
		AndroidCodes codes = start();
		idle();
		assertTrue(codes.adsEnabled);
		// Setting 999 makes the next tick the thousandth; the short sleep lets it fall due.
		// Running it throws, leaving adsEnabled off and the count reset to 0.
		codes.adTickCount = 999;
		Thread.sleep(50);
		assertThrows(NullPointerException.class, AppTestBase::idle);
		assertFalse(codes.adsEnabled);
		assertEquals(0, codes.adTickCount);
	}

	@Test
	public void exportedTextFilesAreDeletedOnceStoragePermissionIsGranted() throws Exception {
		File exported = new File(Environment.getExternalStorageDirectory(), "AndroidCodes/IMEI.txt");
		exported.getParentFile().mkdirs();
		// The file must exist before start, so the check can see the permission request leave it
		// in place.
		exported.createNewFile();
		AndroidCodes codes = start();
		assertEquals(2, shadowOf(codes).getLastRequestedPermission().requestCode);
		assertTrue(exported.exists());

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		codes.onRequestPermissionsResult(2, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
				new int[] { PackageManager.PERMISSION_GRANTED });
		assertFalse(exported.exists());
	}

	@Test
	public void storagePermissionIsExplainedFirstWhenAndroidSaysSo() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
		AndroidCodes codes = start();
		// With a rationale due, start shows an explanation dialog instead of requesting;
		// dismissing that dialog triggers the request.
		assertNull(shadowOf(codes).getLastRequestedPermission());
		shownDialog().dismiss();
		idle();
		assertEquals(2, shadowOf(codes).getLastRequestedPermission().requestCode);
	}
}
