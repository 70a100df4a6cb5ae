package app.listener;

import app.file.scan.Connectivity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.inmobi.ads.InMobiNative;
import com.my.target.d9_2;
import com.my.target.nativeads.views.PromoCardRecyclerView;
import com.my.target.t_2;
import com.my.target.v0_2;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.DefaultReaderDialog2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.SettingOpenWithGuideBActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StorageDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog3;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.NumberCounterDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.ConversionDialogCallback;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSViewerScrollHandleInter;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;

import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;
import app.task.InputActivity;
import app.task.FeedbackAdapter;
import listener.CompletionListener;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ActionClickListener(MessageDialog3 dialog, MessageDialog3.ConfirmListener listener) {
        kind = 5;
        target = dialog;
    }

    public ActionClickListener(Object value, int type) {
        kind = type;
        target = value;
    }

    @Override
    public final void onClick(View view) {
        Object host = target;
        switch (kind) {
            case 0: {
                MainTabFragment fragment = (MainTabFragment) host;
                AnalyticsEvents.sendEvent(fragment.requireActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                fragment.setSortType(3, true);
                fragment.sortPopup.dismiss();
                return;
            }
            case 1:
                ((PromoCardRecyclerView.a_2) host).a(view);
                return;
            case 2: {
                InputActivity activity = (InputActivity) host;
                FeedbackAdapter feedbackAdapter = activity.feedbackAdapter;
                if (feedbackAdapter != null) {
                    activity.owner.getClass();
                    if (feedbackAdapter.getSelectedItems().size() >= 1) {
                        activity.owner.getClass();
                        EditText inputField = activity.inputField;
                        String text = String.valueOf(inputField != null ? inputField.getText() : null);
                        FeedbackAdapter current = activity.feedbackAdapter;
                        activity.submitFeedback(text, current != null ? current.getItems() : null, activity.images);
                    } else {
                        View emptyView = activity.emptyView;
                        if (emptyView != null) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                    return;
                }
                return;
            }
            case 3:
                ((InMobiNative) host).reportAdClickAndOpenLandingPage();
                return;
            case 4: {
                NumberCounterDialog dialog = (NumberCounterDialog) host;
                dialog.dismiss();
                CompletionListener listener = dialog.listener;
                if (listener != null) {
                    listener.onSuccess();
                }
                return;
            }
            case 5:
                ((MessageDialog3) host).dismiss();
                return;
            case 6:
                ((ProgressDialogHelper.CancelListener) host).onClose();
                return;
            case 7: {
                String key = WPSPreviewActivity.FILE_PATH_KEY;
                // Ignore repeated clicks on the same view within 500 ms.
                if (!ThrottledClickListener.isRepeatedViewWithin(view.getId(), 500L)) {
                    String eventName = StringDecoder.decode("", "");
                    WPSPreviewActivity activity = (WPSPreviewActivity) host;
                    AnalyticsEvents.trackEvent(activity, eventName, AnalyticsEvents.describeAdState(activity.currentDocument));
                    WPSViewerScrollHandleInter inter = activity.viewerScrollHandler;
                    if (inter != null) {
                        inter.stopFling();
                    }
                    if (Connectivity.isAndroid11OrLater()) {
                        boolean isConverted = activity.isConvertedDocument();
                        View overlay = activity.overlayLayout;
                        if (overlay != null) {
                            overlay.setClickable(false);
                        }
                        StorageDialog.checkStorage(activity, activity.fileLength, new ConversionDialogCallback(activity, isConverted));
                    } else {
                        activity.requestStoragePermission(4, -1);
                    }
                }
                return;
            }
            case 8:
                ((t_2) host).a(view);
                return;
            case 9:
                ((d9_2) host).b(view);
                return;
            case 10:
                ((v0_2) host).g.e(1, view);
                return;
            case 11: {
                DefaultReaderDialog2 dialog = (DefaultReaderDialog2) host;
                Context context = dialog.getContext();
                String eventName = StringDecoder.decode("", "");
                DefaultReaderDialog2.DefaultReaderUtils.getClass();
                AnalyticsEvents.logEvent(context, eventName, DefaultReaderDialog2.DefaultReaderUtils.getSuffix(dialog.type));
                dialog.dismiss();
                return;
            }
            default: {
                int guideType = SettingOpenWithGuideBActivity.flagNone;
                String eventName = StringDecoder.decode("", "");
                SettingOpenWithGuideBActivity activity = (SettingOpenWithGuideBActivity) host;
                AnalyticsEvents.logEvent(activity, eventName, activity.sourceTag + "_other");
                activity.finish();
                return;
            }
        }
    }
}
