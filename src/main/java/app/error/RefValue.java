/*
 * Holds a spreadsheet error value as a numeric code, with shared constants for seven named errors.
 * fromCode returns the shared constant for a known code. For any other code it prints a warning to
 * standard error and returns a fresh instance. getText asks ErrorConstants for the display text.
 */
package app.error;

import app.dispatch.StringUtils;

import lib.android.wps.fc.ss.usermodel.ErrorConstants;

public final class RefValue {
    public static final RefValue NULL_ERROR = new RefValue(0);
    public static final RefValue DIV_ZERO_ERROR = new RefValue(7);
    public static final RefValue VALUE_ERROR = new RefValue(15);
    public static final RefValue REF_ERROR = new RefValue(23);
    public static final RefValue NAME_ERROR = new RefValue(29);
    public static final RefValue NUM_ERROR = new RefValue(36);
    public static final RefValue NA_ERROR = new RefValue(42);
    public final int errorCode;

    public RefValue(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Known codes always return the same instance, but the public constructor can still make
     * unequal duplicates such as new RefValue(7).
     */
    public static RefValue fromCode(int code) {
        switch(code) {
            case 0:
                return NULL_ERROR;
            // The default sits mid-switch, yet the listed cases still match first whatever their
            // order.
            default:
                StringBuilder message = new StringBuilder();
                message.append("Warning - unexpected error code (");
                message.append(code);
                message.append(")");
                System.err.println(message.toString());
                return new RefValue(code);
            case 7:
                return DIV_ZERO_ERROR;
            case 15:
                return VALUE_ERROR;
            case 23:
                return REF_ERROR;
            case 29:
                return NAME_ERROR;
            case 36:
                return NUM_ERROR;
            case 42:
                return NA_ERROR;
        }
    }

    public final String getText() {
        int code = this.errorCode;
        String text;
        if (ErrorConstants.isValidCode(code)) {
            text = ErrorConstants.getText(code);
        } else {
            // Codes ErrorConstants rejects fall back to text wrapping the number in "unknown error
            // code (" and ")".
            text = StringUtils.surroundInt(code, "unknown error code (", ")");
        }

        return text;
    }

    @Override
    public final String toString() {
        // Produces "app.error.RefValue [text]" with the text from getText.
        StringBuffer buffer = new StringBuffer(64);
        buffer.append(RefValue.class.getName());
        buffer.append(" [");
        buffer.append(this.getText());
        buffer.append("]");
        return buffer.toString();
    }
}
