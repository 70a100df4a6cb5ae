/*
 * A rewarded-ad display whose description is "AdmobRewarded", '@' and AdDisplay.formatTag's text.
 */
package app.ads4;

import display.AdDisplay;

public final class PdfReaderView extends AdDisplay {
    public final String adTag;

    public PdfReaderView() {
        adTag = "AdmobRewarded";
    }

    @Override
    public final String description() {
        return adTag + '@' + AdDisplay.formatTag("");
    }
}
