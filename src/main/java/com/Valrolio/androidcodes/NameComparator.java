/*
 * Orders result maps by their Name value with String.compareTo, which is case-sensitive: 'SW & HW
 * Info' sorts before 'firmware & PDA info', because 'S' precedes 'f'.
 */
package com.Valrolio.androidcodes;

import java.util.Comparator;
import java.util.HashMap;

/**
 * Comparator for name sorting.
 */

class NameComparator implements Comparator {

    final CodeDatabase owner;

    NameComparator(CodeDatabase owner) {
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
