/*
 * Wraps one private preferences file with a single shared editor. Writes are staged in that editor
 * and reach storage only on commitEdits, and reads default to false and 0.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's one SharedPreferences file.
 */
public final class PrefsHelper {

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    /**
     * Must run before any other method, or the static fields are null; calling it again swaps in a
     * fresh editor and drops the old editor's uncommitted writes.
     */
    public static synchronized void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("yunduo", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static void writeBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public static void writeInt(String key, int value) {
        editor.putInt(key, value);
    }

    public static void commitEdits() {
        editor.commit();
    }

    public static boolean readBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public static int readInt(String key) {
        return prefs.getInt(key, 0);
    }
}
