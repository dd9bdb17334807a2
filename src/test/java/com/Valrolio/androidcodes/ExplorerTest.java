/*
 * Drives the export and import file browsers on real files under the emulated external storage.
 * Each browser is reached from the settings dialog and started from the intent the main activity
 * sent for a result. The tests check listing, folder moves, picks, delete, share, export and
 * import against the file system and the database file. A symbolic link lets the browsers find the
 * database where they look for it.
 */
package com.Valrolio.androidcodes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * The browsers read and write the database where a device keeps it, under
 * Environment.getDataDirectory(); that folder is linked to the app's data folder here.
 */
public class ExplorerTest extends AppTestBase {
	/**
	 * Root the browsers list first; test files are written here before a browser opens.
	 */
	private final File storage = Environment.getExternalStorageDirectory();

	private AndroidCodes startLinked() throws IOException {
		AndroidCodes codes = start();
		// Absolute link path under the data directory, built from the app's package name.
		Path link = new File(Environment.getDataDirectory(), "data/com.Valrolio.androidcodes").toPath();
		Files.createDirectories(link.getParent());
		// A link left from an earlier activity would make createSymbolicLink throw
		// FileAlreadyExistsException, so it is removed first.
		Files.deleteIfExists(link);
		Files.createSymbolicLink(link, codes.getDataDir().toPath());
		return codes;
	}

	/**
	 * Opens settings, releases the given settings button, then builds the browser of the given
	 * type from the intent last started for a result.
	 */
	private static <T extends Activity> T open(AndroidCodes codes, int settingsButton, Class<T> type) {
		touch(codes.mainSettingsLayout);
		touch(codes.settingsDialog.findViewById(settingsButton));
		return Robolectric.buildActivity(type, shadowOf(codes).getNextStartedActivityForResult().intent)
				.setup().get();
	}

	/**
	 * Row names in adapter order, read as ExplorerListItem through getItem.
	 */
	private static List<String> entries(Activity browser) {
		ListView list = (ListView) browser.findViewById(R.id.listView1);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(((ExplorerListItem) list.getAdapter().getItem(i)).getName());
		}
		return names;
	}

	/**
	 * Clicks the row with that name and runs posted work so the listing has updated on return.
	 */
	private static void pickEntry(Activity browser, String name) {
		ListView list = (ListView) browser.findViewById(R.id.listView1);
		shadowOf(list).performItemClick(entries(browser).indexOf(name));
		idle();
	}

	/**
	 * Reads the whole file so exports can be compared byte for byte.
	 */
	private static byte[] bytes(File file) throws IOException {
		return Files.readAllBytes(file.toPath());
	}

	@Test
	public void exportBrowsesPicksDeletesSharesAndWritesTheDatabase() throws IOException {
		AndroidCodes codes = startLinked();
		// Two folders and three files: one .ancd, one .txt and one .tx, which differs from .txt by
		// one letter.
		new File(storage, "backups").mkdirs();
		new File(storage, "Apps").mkdirs();
		Files.write(new File(storage, "old.ancd").toPath(), new byte[] { 1 });
		Files.write(new File(storage, "readme.txt").toPath(), new byte[] { 2 });
		Files.write(new File(storage, "a.tx").toPath(), new byte[] { 3 });
		ExplorerExport export = open(codes, R.id.Button04, ExplorerExport.class);
		List<String> shown = entries(export);
		// Names are listed in order, so "Apps" comes before "backups" and that before "old.ancd".
		assertTrue(shown.indexOf("Apps") < shown.indexOf("backups"));
		assertTrue(shown.indexOf("backups") < shown.indexOf("old.ancd"));
		// At the storage root there is no "/" parent row.
		assertFalse(shown.contains("/"));

		pickEntry(export, "backups");
		// Inside a folder the parent row "/" is listed first and the title is the Dir string
		// followed by the folder name.
		assertEquals("/", entries(export).get(0));
		assertEquals(codes.getString(R.string.Dir) + "backups", export.getTitle().toString());
		pickEntry(export, "/");
		// Picking "/" goes back up and lists exactly what the root showed before.
		assertEquals(shown, entries(export));

		pickEntry(export, "old.ancd");
		// Picking an .ancd file fills the name box with its name without the extension and enables
		// delete.
		assertEquals("old", export.fileNameInput.getText().toString());
		assertTrue(export.deleteButton.isEnabled());
		export.shareButton.performClick();
		// Share starts a chooser whose inner intent streams a file URI of the picked file.
		Intent share = shadowOf(export).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.parse("file://" + new File(storage, "old.ancd")), share.getParcelableExtra(Intent.EXTRA_STREAM));
		pickEntry(export, "readme.txt");
		// A non-.ancd file disables both delete and share.
		assertFalse(export.deleteButton.isEnabled());
		assertFalse(export.shareButton.isEnabled());
		pickEntry(export, "a.tx");
		// "a.tx" clears the name box, as it is not an .ancd file either.
		assertEquals("", export.fileNameInput.getText().toString());

		pickEntry(export, "old.ancd");
		export.deleteButton.performClick();
		idle();
		// The delete button only opens the confirm dialog; the file goes when that dialog's
		// button1 is clicked.
		export.confirmDialog.findViewById(R.id.button1).performClick();
		assertFalse(new File(storage, "old.ancd").exists());
		assertEquals(codes.getString(R.string.filedell), ShadowToast.getTextOfLatestToast());
		// After the delete the name box no longer points at a file, so delete is disabled again.
		assertFalse(export.deleteButton.isEnabled());

		// Snapshot of the live database, the bytes every export must reproduce.
		byte[] database = bytes(codes.getDatabasePath("DroidCode.db"));
		pickEntry(export, "backups");
		export.fileNameInput.setText("mine");
		// Button05 exports into the folder being shown, adding the .ancd extension to the typed
		// name.
		export.findViewById(R.id.Button05).performClick();
		assertArrayEquals(database, bytes(new File(storage, "backups/mine.ancd")));
		// After exporting, no parent row is listed, so the browser shows the storage root again.
		assertFalse(entries(export).contains("/"));
		export.fileNameInput.setText("");
		export.findViewById(R.id.Button05).performClick();
		// An empty name falls back to "androidcodes.ancd", written in the folder now shown, the
		// root.
		assertArrayEquals(database, bytes(new File(storage, "androidcodes.ancd")));
	}

	@Test
	public void importTakesOnlyAnAncdFileCopiesItOverTheDatabaseAndCloses() throws IOException {
		AndroidCodes codes = startLinked();
		// A copy of the seeded database is saved as an .ancd file before the live one is emptied.
		Files.copy(codes.getDatabasePath("DroidCode.db").toPath(), new File(storage, "codes.ancd").toPath());
		Files.write(new File(storage, "notes.txt").toPath(), new byte[] { 2 });
		touch(codes.mainSettingsLayout);
		touch(codes.settingsDeleteDbLayout);
		touch(codes.deleteDbAllLayout);
		// Delete-all through the settings dialog leaves an empty list, so a restored count proves
		// the import.
		assertEquals(0, codes.codeList.getAdapter().getCount());

		ExplorerImport importer = open(codes, R.id.Button02, ExplorerImport.class);
		pickEntry(importer, "notes.txt");
		assertFalse(importer.importButton.isEnabled());
		// Picking any file shows its full path, but only an .ancd file enables import.
		assertEquals(storage + "/notes.txt", importer.infoText.getText().toString());
		pickEntry(importer, "codes.ancd");
		assertTrue(importer.importButton.isEnabled());
		importer.importButton.performClick();
		assertEquals(codes.getString(R.string.strdbimprt), ShadowToast.getTextOfLatestToast());
		// A successful import toasts strdbimprt and finishes the browser.
		assertTrue(importer.isFinishing());

		// A newly started main activity reads the imported file and shows the 27 codes again.
		assertEquals(27, start().codeList.getAdapter().getCount());
	}

	@Test
	public void importOfAFileThatIsGoneToastsTheErrorAndLeavesTheDatabase() throws IOException {
		AndroidCodes codes = startLinked();
		File gone = new File(storage, "gone.ancd");
		Files.write(gone.toPath(), new byte[] { 1 });
		ExplorerImport importer = open(codes, R.id.Button02, ExplorerImport.class);
		pickEntry(importer, "gone.ancd");
		// The file is removed after it was picked, so the copy fails when import runs.
		gone.delete();
		importer.importButton.performClick();
		// The error toast includes the missing file's name.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("gone.ancd"));
		// A fresh start still shows all 27 codes, so the failed import left the database as it
		// was.
		assertEquals(27, start().codeList.getAdapter().getCount());
	}
}
