/*
 * Static helpers that write to android.util.Log, using the category's enum name as the tag.
 * Messages are formatted with String.format in the US locale, so numbers look the same on every
 * device. When no arguments are given, the format string is logged unchanged. toast also posts the
 * message to the main looper and shows it as a long Toast with the application context.
 */
package br.com.cyrotro.lojadebolsa.debug.log;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import br.com.cyrotro.lojadebolsa.MainApplication;

import java.util.Locale;

/**
 * Logging through android.util.Log, with the category as the tag and String.format messages.
 */
public final class DpsLog {
    private DpsLog() {
    }

    public static void v(DpsLogCategory category, String format, Object... args) {
        Log.v(category.name(), format(format, args));
    }

    public static void d(DpsLogCategory category, String format, Object... args) {
        Log.d(category.name(), format(format, args));
    }

    public static void i(DpsLogCategory category, String format, Object... args) {
        Log.i(category.name(), format(format, args));
    }

    public static void w(DpsLogCategory category, String format, Object... args) {
        Log.w(category.name(), format(format, args));
    }

    public static void w(DpsLogCategory category, Throwable t, String format, Object... args) {
        Log.w(category.name(), format(format, args), t);
    }

    public static void e(DpsLogCategory category, String format, Object... args) {
        Log.e(category.name(), format(format, args));
    }

    public static void e(DpsLogCategory category, Throwable t) {
        // String.valueOf turns a null exception message into the text "null".
        Log.e(category.name(), String.valueOf(t.getMessage()), t);
    }

    public static void e(DpsLogCategory category, Throwable t, String format, Object... args) {
        Log.e(category.name(), format(format, args), t);
    }

    /**
     * Logs the message as a warning and shows it in a Toast on the UI thread.
     */
    public static void toast(DpsLogCategory category, String format, Object... args) {
        final String message = format(format, args);
        Log.w(category.name(), message);
        // Posting to the main looper lets toast be called from any thread, since a Toast must be
        // shown from a looper thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainApplication.getAppContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

    private static String format(String format, Object... args) {
        // For example, format("%d%%", 5) gives "5%". format("100%") with no arguments returns
        // "100%" untouched, instead of failing inside String.format.
        return args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
    }
}
