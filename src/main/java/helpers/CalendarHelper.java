package helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting between the server's date strings (e.g. "yyyy-MM-dd HH:mm:ss") and the forms
 * shown on screen (e.g. "MM/dd/yy"). Patterns are those of {@link SimpleDateFormat}, read in
 * English so that digits and month names stay the same on every device.
 */
public class CalendarHelper {

    private CalendarHelper() {
    }

    public static String formatDate(Date date, String pattern) {
        if (date == null || pattern == null) {
            return null;
        }
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /** Parses {@code value} with {@code pattern}; null when it is missing or does not match. */
    public static Date stringToDate(String value, String pattern) {
        if (value == null || pattern == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setLenient(false);
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Rewrites a date string from one pattern to another; null when it cannot be read. */
    public static String reformatDateString(String value, String fromPattern, String toPattern) {
        Date date = stringToDate(value, fromPattern);
        return date == null ? null : formatDate(date, toPattern);
    }
}
