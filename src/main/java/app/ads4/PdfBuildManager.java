package app.ads4;

import display.AdDisplay;

public final class PdfBuildManager extends AdDisplay {
    public final String adTag;
    /** Hears clicks, failures and impressions of the slot's ad (AdFlowListener). */
    public AdEventCallback listener;
    /** The ad id handed on with a click; none until a unit is set. */
    public String adId;

    public PdfBuildManager() {
        // Also the slot's name in log lines, through getName.
        adTag = "AdmobNative";
    }

    /** The slot's name in log lines: its tag. */
    public final String getName() {
        return adTag;
    }

    @Override
    public final String description() {
        return adTag + '@' + AdDisplay.formatTag("");
    }
}
