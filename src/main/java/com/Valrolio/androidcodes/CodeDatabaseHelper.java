package com.Valrolio.androidcodes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Schema: Call is stored as TEXT and read elsewhere with Boolean.parseBoolean, so only "true" in
 * any case counts as true.
 */
public class CodeDatabaseHelper extends SQLiteOpenHelper {

	/*
	 * used for handling the code-database
	 */
	public CodeDatabaseHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);

	}

	public void onCreate(SQLiteDatabase db) {
		/*
		 * creates the main-table; with Name, Code, Call
		 */
		db.execSQL("CREATE TABLE TCode(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Code TEXT, Call TEXT);");

	}

	/**
	 * Every version change drops all rows, whatever oldVersion and newVersion are.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		/*
		 * on upgrade the old table is dropped and created again (old entries
		 * are lost)
		 */
		db.execSQL("DROP TABLE TCode;");
		// The table is recreated through onCreate, so both paths share one schema.
		onCreate(db);
	}

}
