package app.preview;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;

import app.file.scan.PrefsCache;
import app.image.io.StringDecoder;

import lib.pdfeditor.view.DocumentFileHelper;
import lib.pdfeditor.view.LimitConfig;
import lib.pdfeditor.view.MuPDFCore;
import lib.pdfeditor.view.PDFReaderView;
import lib.pdfeditor.view.ReaderView;

/**
 * Called when a PDF document has been opened: shows the stored page and
 * moves the current search box to the first or last match.
 */
public final class PdfLoadCallback extends LimitConfig {

    public final PDFPreviewActivity activity;

    @Override
    public final void onDocumentReady(DocumentFileHelper result, boolean fromReaderView) {
        String TAG = "ZEQTUBZlQmkpdztjQS1Gby9UAHgYRhl1B2RgMlcg";
                String TAG1 = "g94Ud4Hn";
        StringDecoder.decode(TAG, TAG1);

        if (!fromReaderView) {
            activity.handleDocumentReady(result != null, true);
        }
        if (result == null) {
            String TAG2 = "AkQoUAplOWk2dxljLC1Kb1xUInhCRiB1OmRvIISpug==";
                        String TAG3 = "TUcI4bH5";
            StringDecoder.decode(TAG2, TAG3);
            if (!activity.isLocked && !activity.isClosing && !fromReaderView) {
                activity.hideHint();
                MessageUtils.showMessageToast(activity, activity.getString(2131886648));
            }
            return;
        }

        DocumentFileHelper.current = result;
        String TAG4 = "H2U2citoVXISczFsdA==";
                String TAG5 = "f1Q6ILLY";
        StringDecoder.decode(TAG4, TAG5);
        String TAG6 = "ci0g";
                String TAG7 = "2bsS1BlD";
        StringDecoder.decode(TAG6, TAG7);

        if (!fromReaderView) {
            long[] dbLongs = PrefsCache.getStoredLongs(activity, null);
            int i = -1;
            if (dbLongs != null && dbLongs.length == 3) {
                i = (int) dbLongs[0];
            }
            if (-1 == i || i != result.page) {
                activity.readerView.setDisplayedViewIndex(result.page);
            }
        }
        ReaderView readerView = activity.readerView;
        if (readerView != null) {
            readerView.refresh();
        }

        if (activity.isClosing && activity.lastSaveTime == 0 && !fromReaderView) {
            long[] dbLongs = PrefsCache.getStoredLongs(activity, null);
            if (dbLongs != null && dbLongs.length == 3) {
                String TAG8 = "A24DZTB0M28CbiA6TmJRYyHk4Y2sh9fn666wvcnn-q4g";
                                String TAG9 = "iyyBVTDG";
                StringDecoder.decode(TAG8, TAG9);
            } else {
                activity.lastSaveTime = result.searchBoxes.length - 1;
                String TAG10 = "PW46ZQB0CW8mbjw6eObknNW05eW-sKi7_ubsnFJhF2tybA9zDC0=";
                                String TAG11 = "mr0tgnCw";
                StringDecoder.decode(TAG10, TAG11);
                long lastSaveTime = activity.lastSaveTime;
                PDFReaderView pdfReaderView = activity.readerView;
                if (pdfReaderView != null) {
                    pdfReaderView.setCurrentSearchBoxIdx(lastSaveTime);
                }
            }
        } else if (activity.isLocked && activity.lastSaveTime > 0 && !fromReaderView) {
            long[] dbLongs = PrefsCache.getStoredLongs(activity, null);
            if (dbLongs != null && dbLongs.length == 3) {
                String TAG12 = "PW46ZQB0CW8mbjw6eGYDZBLk_43fh8Lnia6Svbvn7q4g";
                                String TAG13 = "4v6S2ocp";
                StringDecoder.decode(TAG12, TAG13);
            } else {
                activity.lastSaveTime = 0;
                String TAG14 = "Vm4bZTp0LW85bh46FebonKa0x-XksJG7-ubMnAt3NiBfaT1zNi0=";
                                String TAG15 = "3z9OBkVt";
                StringDecoder.decode(TAG14, TAG15);
                long firstSaveTime = activity.lastSaveTime;
                PDFReaderView firstReaderView = activity.readerView;
                if (firstReaderView != null) {
                    firstReaderView.setCurrentSearchBoxIdx(firstSaveTime);
                }
            }
        }
        if (!fromReaderView && (activity.isClosing || activity.isLocked)) {
            String TAG16 = "u53w5vGLqor75uORvYrc746Mo7ii5tevsoL-5e271bf05eGznpPC5O6c";
                        String TAG17 = "UGj0ZBGj";
            StringDecoder.decode(TAG16, TAG17);
            String emptyValue = "";
            PrefsCache.getStoredLongs(activity, emptyValue);
        }
    }

    public PdfLoadCallback(PDFPreviewActivity act, PDFPreviewActivity readerActivity, MuPDFCore core) {
        super(readerActivity, core);
        this.activity = act;
    }
}
