/*
 * Orders search result maps by their Name value using case-sensitive String.compareTo, so 'IMEI'
 * sorts before 'firmware & PDA info', since 'I' precedes 'f'.
 */
package com.Valrolio.androidcodes;

import java.util.Comparator;
import java.util.HashMap;

/**
 * Comparator for search sorting.
 */

class SearchNameComparator implements Comparator {

    final CodeDatabase owner;

    SearchNameComparator(CodeDatabase owner) {
        this.owner = owner;
    }

    @Override
    public int compare(final Object first, final Object second) {
        final String firstValue = (String) ((HashMap) first).get("Name");
        final String secondValue = (String) ((HashMap) second).get("Name");
        // A map with a null Name on the left side throws NullPointerException here.
        return firstValue.compareTo(secondValue);
    }

}
