/*
 * Checks the three ways to send the picked code: a share chooser with a text file written to
 * external storage, an SMS intent and a mail intent. All three carry the name and the code
 * separated by a newline.
 */
package com.Valrolio.androidcodes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

public class ShareTest extends AppTestBase {

	@Test
	public void sharesThePickedCodeAsATextFileBySmsAndByMail() throws Exception {
		AndroidCodes codes = start();
		pick(codes.codeList, "IMEI");

		touch(codes.shareLayout);
		// The file is named after the code, as AndroidCodes/IMEI.txt under external storage, and
		// holds the name line followed by the code.
		File file = new File(Environment.getExternalStorageDirectory(), "AndroidCodes/IMEI.txt");
		assertEquals("IMEI\n*#06#", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
		Intent chooser = shadowOf(codes).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.parse("file://" + file), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals(codes.getString(R.string.strshare) + "IMEI", send.getStringExtra(Intent.EXTRA_SUBJECT));

		touch(codes.smsLayout);
		Intent sms = shadowOf(codes).getNextStartedActivity();
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals("IMEI\n*#06#", sms.getStringExtra("sms_body"));

		touch(codes.mainSendMailLayout);
		// The mail intent also arrives wrapped in a chooser, so the SENDTO intent is read from its
		// extra.
		Intent mail = shadowOf(codes).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals("IMEI\n*#06#", mail.getStringExtra(Intent.EXTRA_TEXT));
	}
}
