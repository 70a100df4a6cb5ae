package app.picker.grid;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.adconfig.AdConfigHelper;
import app.analytics.AnalyticsEvents;
import app.file.scan.FileCache;
import app.finish.FinishedActionItem;
import app.image.io.StringDecoder;
import model.FileItem;
import navigation.ActivityTracker;
import app.preview.PreviewLauncher;
import app.prefs2.AppSettings;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfBuilderFinishedActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.HighlightedMessageDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.readerdata.PdfPreviewEntity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils3;

import java.io.File;

public final class FinishedActionClickListener implements View.OnClickListener {
    public final FinishedActionAdapter adapter;
    public final FinishedActionItem item;
    public final FinishedActionAdapter.FinishedActionViewHolder holder;

    public FinishedActionClickListener(FinishedActionAdapter adapter, FinishedActionItem item, int position, FinishedActionAdapter.FinishedActionViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        PdfBuilderFinishedActivity activity = this.adapter.activity;
        FinishedActionItem item = this.item;
        if (activity != null) {
            FileItem info = activity.pdfInfo;
            if (info != null) {
                switch (item.type) {
                    case 1:
                        AnalyticsEvents.logEventE(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        try {
                            if (!TextUtils.isEmpty(activity.pdfInfo.path)) {
                                FileUtils3.openFile(activity, new File(activity.pdfInfo.path));
                                AnalyticsEvents.logShareResult(activity, activity.pdfInfo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        AnalyticsEvents.logEventE(activity, StringDecoder.decode("", ""), StringDecoder.decode("", "") + AnalyticsEvents.describeAdState(activity.pdfInfo));
                        try {
                            String str = activity.pdfInfo.path;
                            FileItem PdfInfo = activity.pdfInfo;
                            HighlightedMessageDialog dialog = new HighlightedMessageDialog(activity, PdfInfo, str);
                            dialog.activity = activity;
                            dialog.show();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(info.path)) {
                            AnalyticsEvents.logEventR(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            try {
                                File file = new File(activity.pdfInfo.path);
                                Intent intent = new Intent(StringDecoder.decode("", ""));
                                intent.setPackage(StringDecoder.decode("", ""));
                                intent.setType(StringDecoder.decode("", ""));
                                intent.putExtra(StringDecoder.decode("", ""), FileCache.getUri(activity, file));
                                intent.setType(StringDecoder.decode("", ""));
                                intent.putExtra(StringDecoder.decode("", ""), String.format(StringDecoder.decode("", ""), activity.getResources().getString(R.string.share_watermark_message), AdConfigHelper.getSharePdfLink(activity)));
                                intent.putExtra(StringDecoder.decode("", ""), file.getName());
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            } catch (Exception e3) {
                                StringDecoder.decode("", "");
                                StringDecoder.decode("", "");
                                e3.toString();
                            }
                        }
                        break;
                    case 4:
                        AnalyticsEvents.logEventR(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        FileItem fileItem = activity.pdfInfo;
                        String str2 = activity.fromSource;
                        String str3 = activity.pageName;
                        if (fileItem != null) {
                            PreviewLauncher.rememberPending(fileItem);
                            PdfPreviewEntity entity = PreviewLauncher.toPreviewEntity(fileItem);
                            PreviewLauncher.launchPdfPreview(activity, entity.getPath(), entity, 1, str2, str3);
                        }
                        ActivityTracker.closeAll(activity);
                        activity.finish();
                        break;
                    case 5:
                        AnalyticsEvents.logEventR(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        FileItem fileItem2 = activity.pdfInfo;
                        String str4 = activity.fromSource;
                        String str5 = activity.pageName;
                        if (fileItem2 != null) {
                            PreviewLauncher.rememberPending(fileItem2);
                            PdfPreviewEntity entity2 = PreviewLauncher.toPreviewEntity(fileItem2);
                            PreviewLauncher.launchPdfPreview(activity, entity2.getPath(), entity2, 2, str4, str5);
                        }
                        ActivityTracker.closeAll(activity);
                        activity.finish();
                        break;
                    case 6:
                        int i = AnalyticsEvents.DEFAULT_MODE;
                        AnalyticsEvents.logEventR(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        FileItem fileItem3 = activity.pdfInfo;
                        String str6 = activity.fromSource;
                        String str7 = activity.pageName;
                        if (fileItem3 != null) {
                            PreviewLauncher.rememberPending(fileItem3);
                            PdfPreviewEntity entity3 = PreviewLauncher.toPreviewEntity(fileItem3);
                            PreviewLauncher.launchPdfPreview(activity, entity3.getPath(), entity3, 3, str6, str7);
                        }
                        ActivityTracker.closeAll(activity);
                        activity.finish();
                        break;
                    default:
                        break;
                }
            }
        }
        if (item.type == 6) {
            AppSettings appSettings = AppSettings.getInstance();
            appSettings.showBadge = false;
            appSettings.save();
            this.holder.badge.setVisibility(View.GONE);
        }
    }
}
