/*
 * Parses date text in the single yyyy-MM-dd HH:mm:ss pattern, using the default locale and time
 * zone.
 */
package com.zenlator.cgmlib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public enum DateFormat {
        ALL_TIME("yyyy-MM-dd HH:mm:ss");

        private final String pattern;

        DateFormat(String pattern) {
            this.pattern = pattern;
        }
    }

    /**
     * Returns null when the text does not match the format.
     */
    public static Date stringToDate(String date, DateFormat format) {
        try {
            // A new SimpleDateFormat is made on each call, so no formatter state is shared between
            // threads. Parsing is lenient, so an out-of-range field rolls over instead of failing.
            return new SimpleDateFormat(format.pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
