package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import lib.android.wps.system.ValueProvider;

public final class PreviewTask implements Function0 {
    public final int kind;
    public final Object target;

    public PreviewTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                return ((ValueProvider) obj).provide();
            default:
                WPSPreviewActivity activity = (WPSPreviewActivity) obj;
                if (!activity.isConvertedDocument()) {
                    View view = activity.overlayLayout;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
                if (activity.fromExternalIntent) {
                    MessageUtils.postCenterToast(activity, activity.getString(2131886242));
                }
                return Unit.INSTANCE;
        }
    }
}
