// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the text of a formula error code.
package lib.android.wps.fc.hssf.formula.eval;

import lib.android.wps.fc.ss.usermodel.ErrorConstants;

public final class ErrorEval {
    private ErrorEval() {
    }

    public static String getText(int errorCode) {
        String text = ErrorConstants.getText(errorCode);
        return text != null ? text : "~non~std~err(" + errorCode + ")~";
    }
}
