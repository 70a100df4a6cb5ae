package password;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads a stored password setting (the zip password of the conversion engine and the like) by the
 * name the caller gives. Nothing is made up: a setting that was never stored reads as "".
 */
public final class PasswordProvider {

    private PasswordProvider() {
    }

    public static String read(Context context, String name) {
        // A missing context or an empty name reads as "", the same as an unset setting.
        if (context == null || name == null || name.isEmpty()) {
            return "";
        }
        // This is the default preference file: the package name plus "_preferences".
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        String value = prefs.getString(name, "");
        // Callers always get a String, never null.
        return value == null ? "" : value;
    }
}
