/*
 * Sorts entry maps by their "Name" value in String natural order, case-sensitive. The comparator
 * is created with a FavoriteDatabase instance.
 */
package com.Valrolio.androidcodes;

import java.util.Comparator;
import java.util.HashMap;

/**
 * Orders entry maps by their "Name" value. Each compared object must be a HashMap whose "Name" is
 * a non-null String; anything else throws.
 */
class MapSearchNameComparator implements Comparator{
	/**
	 * Stored at construction; compare reads only its two arguments.
	 */
	final FavoriteDatabase outerInstance;

	MapSearchNameComparator(FavoriteDatabase inst) {
		this.outerInstance = inst;
	}

	/*
	 * compares the name-attributes to sort the entries in the database alphabetical
	 */
	public int compare(
			Object object, Object object2) {
		// A raw HashMap cast; a map without "Name" gives null and compareTo then throws
		// NullPointerException.
		HashMap map1 = (HashMap)object;
		HashMap map2 = (HashMap)object2;
		// String.compareTo is case-sensitive, so uppercase names sort before lowercase ones
		// ("Zebra" before "apple").
		return ((String) map1.get("Name")).compareTo(
				(String) map2.get("Name"));
	}

}
