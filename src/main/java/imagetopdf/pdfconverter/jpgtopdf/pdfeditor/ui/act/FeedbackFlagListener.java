package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.EmailShareHelper;

public final class FeedbackFlagListener implements EmailShareHelper.ShareCallback {
    @Override
    public final void onResult(boolean success) {
        FeedbackActivity.launcher.getClass();
        FeedbackActivity.sDebugMode = success;
    }
}
