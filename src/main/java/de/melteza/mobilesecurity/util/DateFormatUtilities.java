/*
 * Converts between Date and text in the compact yyyyMMdd form, year then month then day with no
 * separators. Each method returns null instead of throwing when conversion fails.
 */
package de.melteza.mobilesecurity.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtilities {
    public static Date parseStringToDate(String dateAsString) {
        Date date = null;
        try {
            // A new formatter is created on each call, so no SimpleDateFormat instance is shared
            // between threads. Locale.US keeps the digits in ASCII on any device.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
            date = sdf.parse(dateAsString);
        } catch (Exception e) {

        }
        return date;
    }

    public static String parseDateToString(Date date) {
        String dateAsString = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
            dateAsString = sdf.format(date);
        } catch (Exception e) {

        }
        return dateAsString;
    }
}
