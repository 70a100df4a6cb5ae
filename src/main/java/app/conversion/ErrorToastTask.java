package app.conversion;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;

import app.image.io.StringDecoder;

public final class ErrorToastTask implements Runnable {
    public final ImagePickerFragment activity;
    public final Image image;

    public ErrorToastTask(ImagePickerFragment activity, Image image) {
        this.activity = activity;
        this.image = image;
    }

    @Override
    public final void run() {
        ImagePickerFragment obj = this.activity;
        obj.loadingDialog.dismiss();
        MessageUtils.showMessageToast(obj.hostActivity, obj.hostActivity.getString(R.string.err_loading_failed) + StringDecoder.decode("", "") + image.getName());
    }
}
