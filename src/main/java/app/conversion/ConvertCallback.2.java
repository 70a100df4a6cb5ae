package app.conversion;

import app.background.TaskRunnable2;
import app.dispatch2.CallbackDispatcher;
import app.executor.AppExecutors;
import app.image.io.StringDecoder;
import app.log.EventLogger;
import model.FileItem;
import app.task.TaskCallback;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

public final class ConvertCallback implements TaskCallback {

    public final ConvertListener listener;
    public final FileItem item;
    public final String name;

    public ConvertCallback(ConvertListener listener, FileItem item, String name) {
        this.listener = listener;
        this.item = item;
        this.name = name;
    }

    @Override
    public final void onDone() {
        if (listener.fragment.renameDialog != null) {
            listener.fragment.renameDialog.closeDialog();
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
            listener.fragment.renameDialog.closeDialog();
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
    public final void onSuccess(String path, boolean unused) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {}

        if (listener.fragment.progressDialog != null) {
            listener.fragment.progressDialog.dismissDialog();
        }

        item.encrypted = true;
        item.settings = name;
        item.size = item.getFile().length();
        AppExecutors.getInstance().executor.execute(new TaskRunnable2(20, this, item));

        MessageUtils.postCenterToast(listener.fragment.getActivity(), listener.fragment.getString(R.string.you_have_set_password));

        if (listener.fragment.renameDialog != null) {
            listener.fragment.renameDialog.setErrorVisible(false);
            listener.fragment.renameDialog.show();
        }
    }
}
