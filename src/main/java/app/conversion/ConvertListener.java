package app.conversion;

import app.dispatch4.DispatchRunnable;
import executor.AppExecutors;
import app.image.io.StringDecoder;
import app.json.JsonHelper;
import model.FileItem;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.InputTextDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;

public final class ConvertListener implements InputTextDialog.InputCallback {

    public final BaseFileFragment fragment;
    public final FileItem item;

    public ConvertListener(BaseFileFragment fragment, FileItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onInput(String input) {
        String settings = item.settingsJson;

        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        String old = JsonHelper.getPassword(settings);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        String password = JsonHelper.setPassword(settings, input);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        if (item.needsPassword()) {
            MessageUtils.postCenterToast(fragment.getActivity(), fragment.getString(R.string.you_have_set_password));

            if (fragment.renameDialog != null) {
                fragment.renameDialog.setErrorVisible(false);
                fragment.renameDialog.show();
            }
            item.encrypted = true;
            item.settingsJson = password;
            AppExecutors.getInstance().executor.execute(new DispatchRunnable(3, this, item));
            return;
        }

        AppExecutors.getInstance().executor.execute(new CaptionLayoutListener(this, item, password, old, input));
    }
}
