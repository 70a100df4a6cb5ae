package app.ads4;

import display.AdDisplay;

public final class PdfBuildManager extends AdDisplay {
    public final String adTag;

    public PdfBuildManager() {
        adTag = "AdmobNative";
    }

    @Override
    public final String description() {
        return adTag + '@' + AdDisplay.formatTag("");
    }
}
