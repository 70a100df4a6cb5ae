package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;

import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;
import model.ConvertConfig;
import app.image.io.ImageSelection;
import model.FileItem;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;
import app.conversion.BaseFileFragment;
import app.conversion.BaseFileFragment.FileActionHandler;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PDF2WordHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.ToolsFilesActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import prefs.DisplayPrefs;
import prefs.PromptPrefs;

public final class ConvertClickListener implements View.OnClickListener {
    public final int actionType;
    public final FileActionHandler callback;
    public final ProFeatureDialog dialog;
    public final FileItem item;
    public final View view;
    public final PdfSaveDialog saveDialog;
    public final String name;

    public ConvertClickListener(FileActionHandler fileActionHandler, FileItem itemData, View view, ProFeatureDialog menuDialog, int actionType) {
        this.actionType = actionType;
        this.callback = fileActionHandler;
        this.item = itemData;
        this.view = view;
        this.dialog = menuDialog;
        this.saveDialog = null;
        this.name = null;
    }

    public ConvertClickListener(PdfSaveDialog pdfSaveDialog, String str) {
        this.actionType = 2;
        this.callback = null;
        this.item = null;
        this.view = null;
        this.dialog = null;
        this.saveDialog = pdfSaveDialog;
        this.name = str;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 2:
                if (ThrottledClickListener.isRepeatedView(view.getId())) {
                    return;
                }
                PdfSaveDialog pdfSaveDialog = this.saveDialog;
                if (!pdfSaveDialog.isBatch) {
                    AnalyticsEvents.logEvent(pdfSaveDialog.hostActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                } else {
                    AnalyticsEvents.logEvent(pdfSaveDialog.hostActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
                pdfSaveDialog.fileConfig.status = 0;
                TextView textView = pdfSaveDialog.rangeText;
                ImageView imageView = pdfSaveDialog.modeToggle;
                ConvertConfig convertConfigBuildSaveRequest = PdfSaveDialog.buildSaveRequest(pdfSaveDialog, this.name, textView, imageView, true);
                ImageSelection.getInstance(pdfSaveDialog.hostActivity).getClass();
                ImageSelection.selectionListener = convertConfigBuildSaveRequest;
                FileItem fileItem = pdfSaveDialog.fileConfig;
                String string = "";
                if (fileItem != null) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("id", fileItem.id);
                        jSONObject.put("importImages", fileItem.importImages);
                        jSONObject.put("pdfName", fileItem.pdfName);
                        jSONObject.put("status", fileItem.status);
                        jSONObject.put("path", fileItem.path);
                        jSONObject.put("catchPath", fileItem.catchPath);
                        jSONObject.put("isHavePwd", fileItem.isHavePwd);
                        jSONObject.put("pwd", fileItem.pwd);
                        string = jSONObject.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ImageSelection.getInstance(pdfSaveDialog.hostActivity).getClass();
                ImageSelection.lastPath = string;
                Intent intent = new Intent(pdfSaveDialog.hostActivity, PdfPreviewActivity.class);
                intent.putExtra(StringDecoder.decode("", ""), pdfSaveDialog.fileConfig.id);
                intent.putExtra(StringDecoder.decode("", ""), pdfSaveDialog.isBatch);
                intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                intent.putExtra(StringDecoder.decode("", ""), pdfSaveDialog.pendingName);
                pdfSaveDialog.hostActivity.startActivityForResult(intent, 10001);
                pdfSaveDialog.dismiss();
                return;
            case 0:
                FileActionHandler fileActionHandler = this.callback;
                FileItem itemData = this.item;
                View targetView = this.view;
                ProFeatureDialog menuDialog = this.dialog;
                if (fileActionHandler != null) {
                    if (PDF2WordHelper.Companion.isConverting2()) {
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        // waits until the shared lock is free
                        synchronized (SyncLock.class) {
                        }
                    } else {
                        AnalyticsEvents.logEvent(fileActionHandler.fragment.requireActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        if (itemData.encrypted) {
                            fileActionHandler.fragment.showActionConversionDialog(itemData, 9);
                        } else {
                            final BaseFileFragment fragment = fileActionHandler.fragment;
                            fragment.selectedItem = itemData;
                            fragment.showPasswordDialog(8);
                        }
                    }
                }
                DisplayPrefs displayPrefs = DisplayPrefs.getInstance();
                displayPrefs.darkMode = false;
                displayPrefs.save();
                targetView.setVisibility(View.GONE);
                menuDialog.dismiss();
                return;
            default:
                FileActionHandler fileActionHandler2 = this.callback;
                if (fileActionHandler2 != null) {
                    final BaseFileFragment fragment2 = fileActionHandler2.fragment;
                    final String eventName = StringDecoder.decode("", "");
                    AnalyticsEvents.logEvent(fragment2.requireActivity(), eventName, StringDecoder.decode("", ""));
                    ConvertTaskManager.reset();
                    final FileItem selected = this.item;
                    if (selected.encrypted) {
                        fragment2.showActionConversionDialog(selected, 6);
                    } else {
                        ConvertTaskManager.queue.add(selected);
                        androidx.fragment.app.FragmentActivity activity = fragment2.requireActivity();
                        ToolsFilesActivity.Launcher.start(activity);
                    }
                }
                PromptPrefs.getInstance().queuePending = false;
                this.view.setVisibility(View.GONE);
                this.dialog.dismiss();
                return;
        }
    }
}
