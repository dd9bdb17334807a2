package com.Valrolio.androidcodes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Same columns as TCode, so one entry map with Name, Code and Call can describe a row of either
 * table.
 */
public class FavoriteDatabaseHelper extends SQLiteOpenHelper {

	/*
	 * used for handling the favorite-database
	 */
	public FavoriteDatabaseHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);

	}

	public void onCreate(SQLiteDatabase db) {
		/*
		 * creates the favorite-table; with Name, Code, Call
		 */
		db.execSQL("CREATE TABLE TCodeFav(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Code TEXT, Call TEXT);");

	}

	/**
	 * Every version change wipes all favorites, whatever the two version numbers are.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		/*
		 * on upgrade the old table is dropped and created again (old entries
		 * are lost)
		 */
		db.execSQL("DROP TABLE TCodeFav;");
		// The table is recreated through onCreate, so both paths share one schema.
		onCreate(db);
	}

}
