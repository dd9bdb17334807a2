/*
 * Wraps the TCode SQLite table of named dial codes stored in DroidCode.db. Lookups and writes of
 * single rows use the handle set by open() and pass rows as CodeEntry objects. The list methods
 * take their own readable handle, fill the shared results list with one string map per row (keys
 * Id, Name, Code, Call), sort it by name and close the database. Because those list methods close
 * and replace the handle, open() must run again before the next single-row call.
 */
package com.Valrolio.androidcodes;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Database helper methods.
 */
@SuppressLint("DefaultLocale")
public class CodeDatabase {

    /**
     * Creates the database file on demand; every handle used here comes from it.
     */
    private CodeDatabaseHelper helper;
    /**
     * Current handle: null until open(), search or loadAll runs, and closed once search or loadAll
     * returns.
     */
    private SQLiteDatabase database;
    /**
     * Shared output of search and loadAll. The same list object is cleared and refilled, so a
     * caller holding it sees each new set of row maps.
     */
    public ArrayList results = new ArrayList();
    /**
     * The map being filled for the row under the cursor. A new one is made for each row so that
     * maps already added to results are not overwritten.
     */
    private HashMap current;

    public CodeDatabase(Context ctx) {
        // Only builds the helper, giving it the file name and schema version 1; no file is opened
        // until a handle is requested.
        helper = new CodeDatabaseHelper(ctx, "DroidCode.db", null, 1);
    }

    /**
     * Convert a cursor to a code entry.
     *
     * @param cursor The cursor
     * @return The entry found
     */
    private CodeEntry cursorToEntry(Cursor cursor) {
        CodeEntry entry = null;
        // A count of zero means no row matched, so null is returned instead of an entry.
        int count = cursor.getCount();

        if (count == 0) {
            // Empty
            entry = null;
        } else {
            // Return the first result only
            cursor.moveToFirst();

            // Columns are read by position and must follow the ID, Name, Code, Call order
            // requested in findByName.
            entry = new CodeEntry();
            entry.setId(cursor.getInt(0));
            entry.setName(cursor.getString(1));
            entry.setCode(cursor.getString(2));
            entry.setCallMode(cursor.getString(3));
        }

        // Close the cursor
        cursor.close();

        // The cursor is closed on both paths before returning, so callers never close it.
        return entry;
    }

    /**
     * Insert a code in database.
     */
    public long insert(CodeEntry data) {
        // Only the three text fields are written; the entry's ID is not.
        ContentValues initialValues = new ContentValues();
        initialValues.put("Name", data.getName());
        initialValues.put("Code", data.getCode());
        initialValues.put("Call", data.getCallMode());

        // Returns the new row ID, or -1 if SQLite reports an error. Requires open() to have been
        // called first.
        return database.insert("TCode", null, initialValues);
    }

    /**
     * Find a code by its name.
     */
    public CodeEntry findByName(String n) {
        // The name is bound as a LIKE pattern, so SQLite matches ASCII letters without regard to
        // case, and a % or _ inside the name acts as a wildcard.
        Cursor cursor = database.query("TCode", new String[]{"ID", "Name",
                        "Code", "Call",}, "Name LIKE ?", new String[]{String.valueOf(n)}, null, null,
                null);

        // Only the first matching row is converted; null means nothing matched.
        return cursorToEntry(cursor);

    }

    /**
     * Open the Database in writing mode.
     */
    public void open() {
        // Must be called before any single-row method, and again after search or loadAll, because
        // both of those close the handle.
        database = helper.getWritableDatabase();
    }

    /**
     * Close the Database.
     */
    public void close() {
        // Closes whichever handle is current, including one opened by search or loadAll.
        database.close();
    }

    /**
     * Delete all codes.
     */
    public int deleteAll() {

        // A null where clause removes every row of TCode.
        return database.delete("TCode", null, null);
    }

    /**
     * Update a Code element.
     */
    public int update(CodeEntry data) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("Name", data.getName());
        initialValues.put("Code", data.getCode());
        initialValues.put("Call", data.getCallMode());

        // The row is chosen by ID alone; because the ID is an int, only digits enter the where
        // clause. Returns the number of rows changed, which is 0 when no row has that ID.
        return database.update("TCode", initialValues, "ID = " + data.getId(), null);
    }

    /**
     * Fill the results with the codes whose name starts with the search.
     */
    public HashMap search(String search) {
        String selectQuery;
        // Replaces any handle from open() with a readable one, which is closed at the end of the
        // scan.
        database = helper.getReadableDatabase();
        // Clearing first keeps results limited to the rows from this call.
        results.clear();

        // Select All Query
        selectQuery = "SELECT  * FROM TCode";

        // Every row is fetched and filtered in Java rather than in SQL; column indexes 0 to 3 are
        // taken as ID, Name, Code and Call.
        Cursor cursor = database.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                current = new HashMap<>();
                // Only the all-lower-case and all-upper-case forms of the search are tried, each
                // as a case-sensitive prefix of the Name. For example, 'imei' and 'IMEI' both find
                // 'IMEI'. An empty search matches every row.
                if (cursor.getString(1).startsWith(search.toLowerCase()) || cursor.getString(1).startsWith(search.toUpperCase())) {
                    current.put("Id", cursor.getString(0));
                    current.put("Name", cursor.getString(1));
                    current.put("Code", cursor.getString(2));
                    current.put("Call", cursor.getString(3));

                    // Only rows that pass the prefix test are collected.
                    results.add(current);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        // After this close, open() must be called again before any insert, update, delete or
        // findByName.
        database.close();

        // Orders the matches by Name using case-sensitive string order, so upper-case initials
        // come before lower-case ones.
        Collections.sort(results, new SearchNameComparator(this));

        return current;
    }

    /**
     * Delete a Code based on its ID.
     */
    public int delete(CodeEntry entry) {
        // The row is matched on the entry's ID only, and its other fields are ignored. Returns the
        // number of rows removed.
        return database.delete("TCode", "ID = " + entry.getId(), null);
    }

    /**
     * Fill the results with all codes.
     */
    public HashMap loadAll() {

        String selectQuery;
        // Same handle swap as search: the handle from open() is replaced, and this one is closed
        // below.
        database = helper.getReadableDatabase();
        results.clear();

        // Select All Query
        selectQuery = "SELECT  * FROM TCode";

        // Unlike search, every row is added without filtering.
        Cursor cursor = database.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                current = new HashMap<>();
                current.put("Id", cursor.getString(0));
                current.put("Name", cursor.getString(1));
                current.put("Code", cursor.getString(2));
                current.put("Call", cursor.getString(3));

                results.add(current);
            } while (cursor.moveToNext());
        }

        // Close the cursor
        cursor.close();
        // open() must be called again before the next write.
        database.close();

        // Order the results
        Collections.sort(results, new NameComparator(this));

        return current;
    }

    /**
     * Insert default codes in the database.
     */
    public void insertDefaults() {

        // One ContentValues object is reused. Each put replaces the previous value under the same
        // key, so every insert writes exactly the three fields set just before it. Requires open()
        // first.
        ContentValues initialValues = new ContentValues();

        // Each default row stores the text 'false' in the Call column.
        initialValues.put("Name", "IMEI");
        initialValues.put("Code", "*#06#");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "General Test Mode");
        initialValues.put("Code", "*#0*#");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "Battery Status");
        initialValues.put("Code", "*#0228#");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "Quick test menu");
        initialValues.put("Code", "*#7353#");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "Diagnostic configuration");
        initialValues.put("Code", "*#9090#");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "Display current firmware");
        initialValues.put("Code", "*#1234#");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "SW & HW Info");
        initialValues.put("Code", "*#12580*369#");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "ADC Reading");
        initialValues.put("Code", "*#0228#");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "Info Menu");
        initialValues.put("Code", "*#*#4636#*#*");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "Camera info Menu");
        initialValues.put("Code", "*#*#34971539#*#*");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "FTA software Version");
        initialValues.put("Code", "*#*#1111#*#*");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "PDA firmware Version");
        initialValues.put("Code", "*#*#1234#*#*");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "Software & hardware info");
        initialValues.put("Code", "*#12580*369#");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "Device lock status");
        initialValues.put("Code", "*#7465625#");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "Device MAC address");
        initialValues.put("Code", "*#*#232338#*#*");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "RAM version");
        initialValues.put("Code", "*#*#3264#*#*");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "Bluetooth device address");
        initialValues.put("Code", "*#*#232337#*#");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "Phone PDA hardware info");
        initialValues.put("Code", "*#*#4986*2650468#*#*");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "firmware & PDA info");
        initialValues.put("Code", "*#*#1234#*#*");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "FTA infos");
        initialValues.put("Code", "*#*#2222#*#*");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "Testing Menu");
        initialValues.put("Code", "*#*#4636#*#*");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "Change Power button behavior");
        initialValues.put("Code", "*#*#7594#*#*");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "Quick GPS Test");
        initialValues.put("Code", "*#*#1472365#*#*");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "Audio Test");
        initialValues.put("Code", "*#*#0673#*#*");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "Vibration and Backlight test");
        initialValues.put("Code", "*#*#0842#*#*");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "LCD test");
        initialValues.put("Code", "*#*#0*#*#*");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);

        initialValues.put("Name", "Proximity sensor test");
        initialValues.put("Code", "*#*#0588#*#*");
        initialValues.put("Call", "false");
        database.insert("TCode", null, initialValues);
    }

}
