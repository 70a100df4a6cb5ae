package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper;

import android.view.View;
import android.view.ViewStub;

public final class ViewStubInflateListener implements ViewStub.OnInflateListener {
    public final FinishedResultViewController controller;

    public ViewStubInflateListener(FinishedResultViewController controller) {
        this.controller = controller;
    }

    @Override
    public final void onInflate(ViewStub stub, View inflated) {
        controller.emptyInflated = true;
    }
}
