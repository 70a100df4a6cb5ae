package app.listener;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.inmobi.media.A2_2;
import com.inmobi.media.e9_2;
import com.my.target.c1_2;
import com.my.target.d9_2;
import com.my.target.v0_2;
import com.my.target.w_2;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.DefaultReaderDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.SettingOpenWithGuideAActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ResultDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FileSizeDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConvertPDFSuccessDialog;

import app.analytics.AnalyticsEvents;
import app.background2.ResourceHelper;
import app.dispatch2.SwitchDispatcher;
import app.image.io.StringDecoder;
import app.picker.grid.ImageListAdapter;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object value, int type) {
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
                fragment.setSortType(0, true);
                fragment.sortPopup.dismiss();
                return;
            }
            case 1: {
                ImportImageActivity callback = ((ImageListAdapter) host).selectionCallback;
                if (callback != null) {
                    callback.onImageClicked(null, -1, false);
                }
                return;
            }
            case 2: {
                FileSizeDialog dialog = (FileSizeDialog) host;
                dialog.dismiss();
                FileSizeDialog.CloseListener listener = dialog.listener;
                if (listener != null) {
                    listener.onClose();
                }
                return;
            }
            case 3: {
                ConvertPDFSuccessDialog dialog = (ConvertPDFSuccessDialog) host;
                dialog.dismiss();
                ResourceHelper callback = dialog.helper;
                if (callback != null) {
                    callback.onShare();
                }
                return;
            }
            case 4: {
                ResultDialog dialog = (ResultDialog) host;
                dialog.dismiss();
                ResultDialog.ResultListener listener = dialog.listener;
                if (listener != null) {
                    listener.onFirstAction();
                }
                return;
            }
            case 5:
                ((imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.FinishedResultViewController) host).failureStub.setVisibility(View.GONE);
                return;
            case 6:
                A2_2.a((A2_2) host, view);
                return;
            case 7:
                e9_2.a((e9_2) host, view);
                return;
            case 8:
                ((c1_2) host).a(view);
                return;
            case 9:
                w_2.a((w_2) host, view);
                return;
            case 10:
                ((d9_2) host).c(view);
                return;
            case 11:
                ((v0_2) host).b(view);
                return;
            case 12: {
                DefaultReaderDialog dialog = (DefaultReaderDialog) host;
                // The event is only reported for the first click.
                if (!dialog.eventSent) {
                    dialog.eventSent = true;
                    ActivityInfo info = dialog.activityInfo;
                    if (info != null) {
                        AnalyticsEvents.logEvent(dialog.getContext(), StringDecoder.decode("", ""), DefaultReaderDialog.typeName(dialog.type) + "_" + info.packageName);
                        AnalyticsEvents.logValueEvent(dialog.getContext(), StringDecoder.decode("", ""), dialog.sourceTag);
                    }
                }
                SwitchDispatcher callback = dialog.callback;
                if (callback != null) {
                    callback.onDefaultReaderChecked(Boolean.FALSE, dialog);
                }
                dialog.dismiss();
                return;
            }
            default: {
                int guideType = SettingOpenWithGuideAActivity.flagNone;
                String eventName = StringDecoder.decode("", "");
                SettingOpenWithGuideAActivity activity = (SettingOpenWithGuideAActivity) host;
                AnalyticsEvents.logEvent(activity, eventName, activity.sourceTag + "_always");
                activity.finish();
                return;
            }
        }
    }
}
