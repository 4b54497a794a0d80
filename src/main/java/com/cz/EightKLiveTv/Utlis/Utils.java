package com.cz.EightKLiveTv.Utlis;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers: null-safe text, network check, toasts and the expiry date format.
 */
public class Utils {

    public Utils() {
    }

    /**
     * Returns "" for null or the text "null" (as JSON APIs send it), otherwise the value itself.
     */
    public String nullChecker(String value) {
        // equalsIgnoreCase also turns "NULL" and "Null" into "".
        if (value == null || value.equalsIgnoreCase("null")) {
            return "";
        }
        return value;
    }

    public static boolean checkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // This only tells whether a network link is up, not whether a server is reachable.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static void displayToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Turns a "yyyy-MM-dd" date (anything after the day, such as a time, is ignored) into
     * "dd-MM-yyyy". A date in another form is returned unchanged.
     */
    public static String parseDateToddMMyyyy(String time) {
        // Locale.US keeps parsing and digits stable after LocaleHelper changes the default locale.
        // New formatters are created on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        try {
            // Parsing is lenient, so an out-of-range month or day rolls over instead of failing. A
            // null time is not caught and throws.
            Date date = inputFormat.parse(time);
            return outputFormat.format(date);
        } catch (ParseException e) {
            return time;
        }
    }
}
