package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper;

import android.app.Activity;
import android.content.Context;

import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.constant.AppConstants;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StorageDialog;
import password.PasswordProvider;

public final class PdfToWordConfirmListener implements StorageDialog.ResultCallback {
    public final Activity activity;
    public final String fileName;
    public final String filePath;
    public final int pageIndex;

    public PdfToWordConfirmListener(Activity activity, String fileName, String filePath, int pageIndex) {
        this.activity = activity;
        this.fileName = fileName;
        this.filePath = filePath;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void onResult(boolean confirmed) {
        if (confirmed) {
            PDF2WordHelper.convertState = 1;
            String converterName = androidx.appcompat.libconvert.helper.a_2.a;
            Context appContext = PdfApplication.getAppContext();
            String password = PasswordProvider.read(appContext, AppConstants.ZIP_PSW);
            StringDecoder.decode("", "");
            final String filePath = this.filePath;
            final int pageIndex = this.pageIndex;
            final String fileName = this.fileName;
            androidx.appcompat.libconvert.helper.a_2.a_3.f(this.activity, password,
                    new ConvertResultListener(this.activity, filePath, fileName, pageIndex));
        }
    }
}
