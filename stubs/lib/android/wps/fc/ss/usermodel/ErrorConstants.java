// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the spreadsheet error codes and their texts (the codes of the file formats).
package lib.android.wps.fc.ss.usermodel;

public final class ErrorConstants {
    public static final int ERROR_NULL = 0;
    public static final int ERROR_DIV_0 = 7;
    public static final int ERROR_VALUE = 15;
    public static final int ERROR_REF = 23;
    public static final int ERROR_NAME = 29;
    public static final int ERROR_NUM = 36;
    public static final int ERROR_NA = 42;

    private ErrorConstants() {
    }

    public static boolean isValidCode(int code) {
        return getText(code) != null;
    }

    /** The text a cell shows for the code, or null for a code that is none of them. */
    public static String getText(int code) {
        switch (code) {
            case ERROR_NULL: return "#NULL!";
            case ERROR_DIV_0: return "#DIV/0!";
            case ERROR_VALUE: return "#VALUE!";
            case ERROR_REF: return "#REF!";
            case ERROR_NAME: return "#NAME?";
            case ERROR_NUM: return "#NUM!";
            case ERROR_NA: return "#N/A";
            default: return null;
        }
    }
}
