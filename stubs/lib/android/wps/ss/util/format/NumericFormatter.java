// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: formats cell numbers and dates by their Excel format code (the common parts: 0 # , . % and date letters).
package lib.android.wps.ss.util.format;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NumericFormatter {
    public static final NumericFormatter b = new NumericFormatter();

    /** The format id: 10 for a date/time code, 6 for General, 0 for other numbers. */
    public static short f(String pattern) {
        if (pattern == null || pattern.equalsIgnoreCase("General")) {
            return 6;
        }
        String bare = strip(pattern).toLowerCase(Locale.ROOT);
        for (char c : new char[]{'y', 'd', 'h', 's'}) {
            if (bare.indexOf(c) >= 0) {
                return 10;
            }
        }
        return bare.indexOf('m') >= 0 && bare.indexOf('0') < 0 && bare.indexOf('#') < 0 ? (short) 10 : (short) 0;
    }

    /** A date in the format code. */
    public static String d(String pattern, Date date) {
        String bare = strip(pattern).replace("AM/PM", "a");
        StringBuilder java = new StringBuilder();
        for (int i = 0; i < bare.length(); i++) {
            char c = bare.charAt(i);
            switch (Character.toLowerCase(c)) {
                case 'y': java.append('y'); break;
                case 'd': java.append('d'); break;
                case 'h': java.append('H'); break;
                case 's': java.append('s'); break;
                case 'm': {
                    // m after h or before s is minutes, else months.
                    String before = java.toString();
                    boolean minutes = before.endsWith("H") || before.endsWith("H:")
                            || bare.substring(i).replace("m", "").startsWith(":s");
                    java.append(minutes ? 'm' : 'M');
                    break;
                }
                default:
                    if (Character.isLetter(c) && c != 'a') {
                        java.append('\'').append(c).append('\'');
                    } else {
                        java.append(c);
                    }
            }
        }
        try {
            return new SimpleDateFormat(java.toString(), Locale.getDefault()).format(date);
        } catch (IllegalArgumentException e) {
            return date.toString();
        }
    }

    /** A number in the format code. */
    public String c(String pattern, double value, short formatId) {
        if (pattern == null || formatId == 6 || pattern.equalsIgnoreCase("General")) {
            return value == Math.rint(value) && Math.abs(value) < 1e15
                    ? String.valueOf((long) value) : String.valueOf(value);
        }
        String section = pattern.split(";")[0];
        String bare = strip(section);
        try {
            return new DecimalFormat(bare.isEmpty() ? "0.##" : bare).format(value);
        } catch (IllegalArgumentException e) {
            return String.valueOf(value);
        }
    }

    /** The code without colours, conditions, quoted text and escapes. */
    private static String strip(String pattern) {
        return pattern.replaceAll("\\[[^\\]]*\\]", "").replaceAll("\"[^\"]*\"", "")
                .replace("\\", "").replace("_)", "").replace("*", "");
    }
}
