/*
 * Exercises the add and edit dialog of AndroidCodes: saving with button1 adds or updates a code,
 * and empty fields are refused. The checkbox flips call mode, Button03 resets the form and
 * Button02 closes it, and deleting asks through a second dialog.
 */
package com.Valrolio.androidcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ManageDialogTest extends AppTestBase {

	@Test
	public void saveAddsANewNameAndUpdatesAnExistingOne() {
		AndroidCodes codes = start();
		touch(codes.mainAddLayout);
		Dialog manage = shownDialog();
		codes.nameInput.setText("Hidden menu");
		codes.codeInput.setText("*#0011#");
		manage.findViewById(R.id.button1).performClick();
		assertFalse(manage.isShowing());
		assertEquals(codes.getString(R.string.added), ShadowToast.getTextOfLatestToast());
		assertTrue(names(codes.codeList).contains("Hidden menu"));

		// A long click opens the same dialog filled from the stored entry, so this save is an
		// update rather than an add.
		longClick(codes.codeList, "IMEI");
		manage = shownDialog();
		assertEquals("IMEI", codes.nameInput.getText().toString());
		codes.codeInput.setText("*#07#");
		manage.findViewById(R.id.button1).performClick();
		assertEquals(codes.getString(R.string.updated), ShadowToast.getTextOfLatestToast());
		// The store is reopened and queried directly, so the check does not depend on the list
		// adapter.
		codes.codeStore.open();
		assertEquals("*#07#", codes.codeStore.findByName("IMEI").getCode());
		// The 27 starting codes plus Hidden menu give 28; the update changed a row, not the count.
		assertEquals(28, codes.codeList.getAdapter().getCount());

		touch(codes.mainAddLayout);
		manage = shownDialog();
		// After a reset, saving the existing name LCD test leaves findByName returning the new
		// code, while IMEI keeps the code set above.
		manage.findViewById(R.id.Button03).performClick();
		codes.nameInput.setText("LCD test");
		codes.codeInput.setText("*#0*#");
		manage.findViewById(R.id.button1).performClick();
		codes.codeStore.open();
		assertEquals("*#0*#", codes.codeStore.findByName("LCD test").getCode());
		assertEquals("*#07#", codes.codeStore.findByName("IMEI").getCode());
	}

	@Test
	public void anEmptyNameOrCodeIsRefusedAndNothingIsWritten() {
		AndroidCodes codes = start();
		touch(codes.mainAddLayout);
		Dialog manage = shownDialog();
		codes.nameInput.setText("");
		codes.codeInput.setText("*#0011#");
		manage.findViewById(R.id.button1).performClick();
		assertEquals(codes.getString(R.string.strcopy), ShadowToast.getTextOfLatestToast());
		codes.nameInput.setText("Hidden menu");
		codes.codeInput.setText("");
		// Clearing the recorded toasts makes the next check prove a second refusal toast, not the
		// first one seen again.
		ShadowToast.reset();
		manage.findViewById(R.id.button1).performClick();
		assertEquals(codes.getString(R.string.strcopy), ShadowToast.getTextOfLatestToast());
		// A refused save keeps the dialog open, and since findByName returns null, it wrote
		// nothing.
		assertTrue(manage.isShowing());
		codes.codeStore.open();
		assertNull(codes.codeStore.findByName("Hidden menu"));
	}

	@Test
	public void checkboxSwitchesCallModeResetClearsTheFormAndCloseDismisses() {
		AndroidCodes codes = start();
		longClick(codes.codeList, "IMEI");
		Dialog manage = shownDialog();
		codes.dialerCheckBox.setChecked(true);
		assertTrue(codes.callMode);
		assertEquals(codes.getString(R.string.call), codes.dialerCheckBox.getText().toString());
		codes.dialerCheckBox.setChecked(false);
		assertFalse(codes.callMode);
		assertEquals(codes.getString(R.string.dialer), codes.dialerCheckBox.getText().toString());

		// Reset leaves no selected entry, so entryId is 0 and delete is disabled.
		manage.findViewById(R.id.Button03).performClick();
		assertEquals("", codes.nameInput.getText().toString());
		assertEquals("", codes.codeInput.getText().toString());
		assertEquals(0, codes.entryId);
		assertFalse(codes.manageDeleteLayout.isEnabled());

		manage.findViewById(R.id.Button02).performClick();
		assertFalse(manage.isShowing());
	}

	@Test
	public void deletingACodeAsksFirstYesDeletesItAndNoKeepsIt() {
		AndroidCodes codes = start();
		longClick(codes.codeList, "IMEI");
		codes.manageDeleteLayout.performClick();
		Dialog confirm = shownDialog();
		assertEquals(codes.getString(R.string.delconf),
				((android.widget.TextView) confirm.findViewById(R.id.textView1)).getText().toString());
		touch(codes.confirmNoLayout);
		assertFalse(confirm.isShowing());
		assertTrue(names(codes.codeList).contains("IMEI"));

		codes.manageDeleteLayout.performClick();
		confirm = shownDialog();
		touch(codes.confirmYesLayout);
		assertFalse(confirm.isShowing());
		assertFalse(names(codes.codeList).contains("IMEI"));
		// The 27 starting codes without IMEI leave 26.
		assertEquals(26, codes.codeList.getAdapter().getCount());
	}
}
