package app.task;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.analytics.AnalyticsEvents;
import app.background.AppUtils;
import app.dispatch.ErrorNotifier;
import org.greenrobot.eventbus.EventBus;
import app.event.ItemUpdateEvent;
import app.image.io.ImageSelection;
import app.image.io.StringDecoder;
import app.json.JsonHelper;
import model.FileItem;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageManualSortActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PdfSaveDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PersistentDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;

import java.util.ArrayList;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object data1;
    public final Object data2;
    public final Object data3;

    public ActionClickListener2(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.data1 = obj;
        this.data2 = obj2;
        this.data3 = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FeedbackOption feedbackOption = (FeedbackOption) this.data1;
                feedbackOption.selected = !feedbackOption.selected;
                ((FeedbackAdapter.ReasonViewHolder) this.data3).getLabel().setSelected(feedbackOption.selected);
                FeedbackAdapter.SelectionListener listener = ((FeedbackAdapter) this.data2).getListener();
                if (listener != null) {
                    listener.onReasonClick(feedbackOption);
                    return;
                }
                return;
            case 1:
                AnalyticsEvents.logEvent((ImportImageActivity) this.data1, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                ImportImageActivity importImageActivity = (ImportImageActivity) this.data2;
                try {
                    AppUtils.logToCrashlytics(StringDecoder.decode("", ""));
                    ArrayList arrayList = new ArrayList();
                    for (Image next : importImageActivity.adapter.getImages()) {
                        if (next.getId() != -110 || !TextUtils.equals(next.getName(), StringDecoder.decode("", "")) || !TextUtils.equals(next.getPath(), StringDecoder.decode("", ""))) {
                            arrayList.add(next);
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        Intent fromActivity = new Intent(importImageActivity, ImportImageManualSortActivity.class);
                        ImageSelection.getInstance(importImageActivity);
                        ImageSelection.processedImages.clear();
                        ImageSelection.processedImages.addAll(arrayList);
                        fromActivity.putExtra(StringDecoder.decode("", ""), importImageActivity.sourceName);
                        fromActivity.putExtra(StringDecoder.decode("", ""), importImageActivity.sourceType);
                        fromActivity.putExtra(StringDecoder.decode("", ""), importImageActivity.pdfId);
                        fromActivity.putExtra(StringDecoder.decode("", ""), importImageActivity.pdfName);
                        importImageActivity.startActivity(fromActivity);
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (IndexOutOfBoundsException e2) {
                    e2.printStackTrace();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                ((PdfSaveDialog) this.data3).dismiss();
                return;
            default:
                PDFPreviewActivity.PreviewCallback previewCallback = (PDFPreviewActivity.PreviewCallback) this.data1;
                FileItem fileItem = (FileItem) this.data2;
                if (JsonHelper.isFavorite(fileItem.settingsJson)) {
                    fileItem.settingsJson = JsonHelper.setFavorite(0, fileItem.settingsJson);
                    fileItem.favorite = false;
                    MessageUtils.postCenterToast(previewCallback.activity, previewCallback.activity.getString(2131886781, new Object[]{previewCallback.activity.getString(2131886326)}));
                    AnalyticsEvents.trackEvent(previewCallback.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                } else {
                    fileItem.settingsJson = JsonHelper.setFavorite(1, fileItem.settingsJson);
                    fileItem.favorite = true;
                    MessageUtils.postCenterToast(previewCallback.activity, previewCallback.activity.getString(2131886128, new Object[]{previewCallback.activity.getString(2131886326)}));
                    AnalyticsEvents.trackEvent(previewCallback.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
                fileItem.updateTime = System.currentTimeMillis();
                EventBus.getDefault().post(new ItemUpdateEvent(fileItem, 4));
                ThreadUtil.execute(new ErrorNotifier(2, previewCallback, fileItem));
                ((PersistentDialog) this.data3).dismiss();
                return;
        }
    }
}
