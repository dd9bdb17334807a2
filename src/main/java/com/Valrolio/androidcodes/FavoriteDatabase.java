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
 * Database helper methods for the favorite list.
 */
@SuppressLint("DefaultLocale")
public class FavoriteDatabase {

    public ArrayList results = new ArrayList();
    /**
     * Favorites are kept in "DroidCodeFav.db", apart from the main code database. open() must run
     * before insert, findByName or any delete.
     */
    private FavoriteDatabaseHelper helper;
    private SQLiteDatabase database;
    private HashMap current;

    public FavoriteDatabase(Context ctx) {
        helper = new FavoriteDatabaseHelper(ctx, "DroidCodeFav.db", null, 1);
    }

    /**
     * Covert the database cursor to a code entry.
     */
    private CodeEntry cursorToEntry(Cursor cursor) {

        // Expects columns ID, Name, Code, Call in that order. Returns the first row only, or null
        // when nothing matches.
        CodeEntry entry = null;
        int count = cursor.getCount();

        if (count == 0) {
            // Empty
            entry = null;
        } else {
            // Return the first result only
            cursor.moveToFirst();

            entry = new CodeEntry();
            entry.setId(cursor.getInt(0));
            entry.setName(cursor.getString(1));
            entry.setCode(cursor.getString(2));
            entry.setCallMode(cursor.getString(3));
        }

        // Close the cursor
        cursor.close();

        return entry;
    }

    /**
     * Delete a code using its ID.
     */
    public int deleteById(int id) {
        // Returns the number of rows removed; an ID with no row gives 0.
        return database.delete("TCodeFav", "ID = " + id, null);
    }

    /**
     * Insert a code in the favorite list.
     */
    public long insert(CodeEntry data) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("Name", data.getName());
        initialValues.put("Code", data.getCode());
        initialValues.put("Call", data.getCallMode());

        return database.insert("TCodeFav", null, initialValues);
    }

    /**
     * Find a favorite code by its name.
     */
    public CodeEntry findByName(String n) {

        // LIKE without wildcards matches the whole name ignoring ASCII case, so "imei" finds a
        // stored "IMEI".
        Cursor cursor = database.query("TCodeFav", new String[]{"ID", "Name",
                        "Code", "Call",}, "Name LIKE ?", new String[]{String.valueOf(n)}, null, null,
                null);

        return cursorToEntry(cursor);
    }

    /**
     * Open the database in writing mode.
     */
    public void open() {
        database = helper.getWritableDatabase();
    }

    /**
     * Delete all codes in the favorite list.
     */
    public int deleteAll() {

        return database.delete("TCodeFav", null, null);
    }

    /**
     * Search in the favorite list.
     */
    public HashMap search(String search) {

        String selectQuery;
        database = helper.getReadableDatabase();
        results.clear();

        // Select All Query
        selectQuery = "SELECT  * FROM TCodeFav";

        Cursor cursor = database.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                current = new HashMap<>();
                // Same prefix rule as the main search: the name must start with the search in all
                // lower or all upper case, and an empty search keeps every favorite.
                if (cursor.getString(1).startsWith(search.toLowerCase()) || cursor.getString(1).startsWith(search.toUpperCase())) {
                    current.put("Id", cursor.getString(0));
                    current.put("Name", cursor.getString(1));
                    current.put("Code", cursor.getString(2));
                    current.put("Call", cursor.getString(3));

                    results.add(current);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The read connection is closed here, so open() must be called again before the next
        // write.
        database.close();

        Collections.sort(results, new MapSearchNameComparator(this));

        return current;

    }

    /**
     * Fill the results with all favorite codes.
     */
    public HashMap loadAll() {

        String selectQuery;
        database = helper.getReadableDatabase();
        // results is cleared and refilled in place, so any reference to this list sees the new
        // rows.
        results.clear();

        // Select All Query
        selectQuery = "SELECT  * FROM TCodeFav";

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
        cursor.close();
        database.close();

        Collections.sort(results, new MapNameComparator(this));

        return current;

    }

}
