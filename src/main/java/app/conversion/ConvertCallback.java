package app.conversion;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FeedbackDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.InputTextDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PopupDialogHelper;

import app.analytics.AnalyticsEvents;
import app.dispatch.LambdaTask;
import executor.AppExecutors;
import app.image.io.StringDecoder;
import app.json.JsonHelper;
import model.FileItem;
import app.background.TaskRunnable2;
import app.dispatch2.CallbackDispatcher;
import tracking.EventLogger;
import app.task.TaskCallback;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

public final class ConvertCallback implements InputTextDialog.InputCallback, TaskCallback {
    
    public final int ordinal;
	public final FileItem fileItem;
	public final BaseFileFragment fragment;

    public final ConvertListener listener;
    public final FileItem item;
    public final String name;

    public ConvertCallback(int ordinal, FileItem fileItem, BaseFileFragment fragment) {
        this.fragment = fragment;
        this.fileItem = fileItem;
        this.ordinal = ordinal;
        this.listener = null;
        this.item = null;
        this.name = null;
    }

    public ConvertCallback(ConvertListener listener, FileItem item, String name) {
        this.listener = listener;
        this.item = item;
        this.name = name;
        this.ordinal = 0;
        this.fileItem = null;
        this.fragment = null;
    }

    @Override
    public final void onInput(final String newPassword) {
        final BaseFileFragment fragment = ConvertCallback.this.fragment;
        if (fragment.isFromHome) {
            AnalyticsEvents.logEvent(fragment.getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            AnalyticsEvents.logUserEvent(fragment.getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else {
            AnalyticsEvents.logEvent(fragment.getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        final FileItem fileItem = this.fileItem;
        if (!fileItem.isExternal()) {
            AppExecutors.getInstance().background.execute(new Runnable() {
                @Override
                public void run() {
                    ImageToPdfConverter.createDecryptedPdf(fragment.getContext(), fileItem, newPassword, new ConvertProgressCallback(ConvertCallback.this, fileItem, newPassword, ordinal));
                }
            });
            return;
        }
        PopupDialogHelper.showSuccessTip(fragment.getActivity());
        FeedbackDialog.showOnce(fragment.getActivity(), StringDecoder.decode("", ""), new FeedbackDialog.ResultCallback() {
            @Override
            public final void onConfirm() {
                BaseFileFragment.openSettings(fragment);
            }

            @Override
            public final void onCancel() {}
        });
        AnalyticsEvents.logActionDone(fragment.getActivity());
        String extra = fileItem.settingsJson;
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        String updatedExtra = JsonHelper.setPassword(extra, newPassword);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        fileItem.isProtected = true;
        fileItem.settingsJson = updatedExtra;
        fragment.adapter.replaceItem(fileItem, ordinal);
        AppExecutors.getInstance().background.execute(new LambdaTask(22, this, fileItem));
    }

    @Override
    public final void onFinish() {
        if (listener.fragment.renameDialog != null) {
            listener.fragment.renameDialog.confirmAndDismiss();
        }
        if (listener.fragment.renameDialog != null) {
            listener.fragment.renameDialog.recordFailure();
        }
    }

    @Override
    public final void onError(Throwable e) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {}

        if (listener.fragment.progressDialog != null) {
            listener.fragment.progressDialog.dismissDialog();
        }
        String label = StringDecoder.decode("", "");
        String value = StringDecoder.decode("", "");
        EventLogger.logEvent(listener.fragment.getActivity(),
            StringDecoder.decode("", ""),
            label,
            value);
        MessageDialog.showMessageDialog(listener.fragment.getActivity(),
            listener.fragment.getString(R.string.exception),
            listener.fragment.getString(R.string.fail_convert),
            false, new CallbackDispatcher(this, 16));
    }

    @Override
    public final void onProgress(int progress, long total) {
        if (listener.fragment.progressDialog != null) {
            String log = String.format(LocaleManager.getAppLocale(), StringDecoder.decode("", ""),
                    listener.fragment.getResources().getString(2131886744), StringDecoder.decode("", ""),
                    progress, StringDecoder.decode("", ""));
            if (total >= 10 && progress >= 90) {
                log = listener.fragment.getResources().getString(R.string.progress_convert_pdf,
                        String.format(LocaleManager.getAppLocale(), StringDecoder.decode("", ""), progress,
                                StringDecoder.decode("", "")));
            }
            listener.fragment.progressDialog.setProgressReplacing(progress, log);
        }
    }

    @Override
    public final void onStart() {
        if (listener.fragment.renameDialog != null) {
            listener.fragment.renameDialog.confirmAndDismiss();
        }

        if (listener.fragment.progressDialog == null) {
            listener.fragment.progressDialog = new ProgressDialogHelper(listener.fragment.getContext(), 17);
            String tip = String.format(LocaleManager.getAppLocale(), StringDecoder.decode("", ""),
                    listener.fragment.getResources().getString(2131886744), StringDecoder.decode("", ""),
                    0, StringDecoder.decode("", ""));
            listener.fragment.progressDialog.setMessage(tip);
        }
        listener.fragment.progressDialog.showDialog(listener.fragment.getContext());
    }

    @Override
    public final void onSaved(String path, boolean unused) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {}

        if (listener.fragment.progressDialog != null) {
            listener.fragment.progressDialog.dismissDialog();
        }

        item.encrypted = true;
        item.settingsJson = name;
        item.size = item.getFile().length();
        AppExecutors.getInstance().executor.execute(new TaskRunnable2(20, this, item));

        MessageUtils.postCenterToast(listener.fragment.getActivity(), listener.fragment.getString(R.string.you_have_set_password));

        if (listener.fragment.renameDialog != null) {
            listener.fragment.renameDialog.setErrorVisible(false);
            listener.fragment.renameDialog.show();
        }
    }
}
