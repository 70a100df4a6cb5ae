package app.conversion;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FeedbackDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PopupDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import android.view.Gravity;

import app.analytics.AnalyticsEvents;
import app.task.TaskCallback;
import executor.AppExecutors;
import app.image.io.StringDecoder;
import app.json.JsonHelper;
import model.FileItem;
import app.tasks.DelayedAction;

public final class ConvertProgressCallback implements TaskCallback {
    public final ConvertCallback outer;
    public final FileItem file;
    public final String password;
    public final int requestId;

    public ConvertProgressCallback(ConvertCallback outer, FileItem file, String password, int requestId) {
        this.outer = outer;
        this.file = file;
        this.password = password;
        this.requestId = requestId;
    }

    @Override
    public final void onStart() {
        BaseFileFragment fragment = outer.fragment;
        if (fragment.progressDialog == null) {
            fragment.progressDialog = new ProgressDialogHelper(fragment.getContext(), Gravity.CENTER);
            fragment.progressDialog.setMessage(String.format(LocaleManager.getAppLocale(), StringDecoder.decode("", ""), outer.fragment.getResources().getString(2131886744), StringDecoder.decode("", ""), 0, StringDecoder.decode("", "")));
        }
        outer.fragment.progressDialog.showDialog(outer.fragment.getContext());
    }

    @Override
    public final void onProgress(final int i, long length) {
        if (outer.fragment.progressDialog != null) {
            String string = String.format(LocaleManager.getAppLocale(), StringDecoder.decode("", ""), outer.fragment.getResources().getString(2131886744), StringDecoder.decode("", ""), i, StringDecoder.decode("", ""));
            if (length >= 10L) {
                if (i >= 90) {
                    string = outer.fragment.getResources().getString(2131886271, String.format(LocaleManager.getAppLocale(), StringDecoder.decode("", ""), i, StringDecoder.decode("", "")));
                }
            }
            outer.fragment.progressDialog.setProgressReplacing(i, string);
        }
    }

    @Override
    public final void onSaved(String outputPath, boolean zip) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {}
        ProgressDialogHelper dialogHelper = outer.fragment.progressDialog;
        if (dialogHelper != null) {
            dialogHelper.dismissDialog();
        }
        AnalyticsEvents.logActionDone(outer.fragment.getActivity());
        String extra = file.settingsJson;
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        String updatedExtra = JsonHelper.setPassword(extra, password);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        file.isProtected = true;
        file.settingsJson = updatedExtra;
        file.length = file.getFile().length();
        outer.fragment.adapter.replaceItem(file, requestId);
        AppExecutors.getInstance().background.execute(new DelayedAction(6, this, file));

        if (!FeedbackDialog.showOnce(outer.fragment.getActivity(), StringDecoder.decode("", ""), new FeedbackDialog.ResultCallback() {
            @Override
            public final void onConfirm() {
                outer.fragment.selectedItem = file;
                BaseFileFragment.openSettings(outer.fragment);
            }

            @Override
            public final void onCancel() {
                if (outer.fragment.isFromHome) {
                    outer.fragment.navigateToDetail(file);
                }
            }

        })) {
            if (outer.fragment.isFromHome) {
                outer.fragment.navigateToDetail(file);
            } else {
                PopupDialogHelper.showSuccessTip(outer.fragment.getActivity());
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {}
        ProgressDialogHelper dialogHelper = outer.fragment.progressDialog;
        if (dialogHelper != null) {
            dialogHelper.dismissDialog();
        }
        MessageUtils.showMessageToast(outer.fragment.getActivity(), outer.fragment.getString(2131886709));
    }

	@Override
	public final void onFinish() {
		ProgressDialogHelper dialogHelper = outer.fragment.progressDialog;
		if (dialogHelper != null) {
			dialogHelper.dismissDialog();
		}
	}
}
