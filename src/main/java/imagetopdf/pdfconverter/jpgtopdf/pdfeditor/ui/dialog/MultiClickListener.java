package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.adclick.AdClickData;
import app.adview.AdViewClickHandler;
import app.background2.DelegatingCallback;
import app.itemlist.FileListAdapter;
import app.prefs2.AppSettings;
import app.util.ToolItem;
import com.my.target.p8_2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.debug.DebugPageActivity;

public final class MultiClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object payload;

    public MultiClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                MessageDialog2 dialog = (MessageDialog2) target;
                MessageDialog2.MessageListener listener = (MessageDialog2.MessageListener) payload;
                dialog.dismiss();
                listener.onCancel();
                break;
            case 1:
                EditText input = (EditText) target;
                DebugPageActivity activity = (DebugPageActivity) payload;
                try {
                    String text = input.getText().toString();
                    double value = Double.parseDouble(text);
                    AppSettings settings = AppSettings.getInstance(activity);
                    settings.debugValue = value;
                    AppSettings.getInstance(activity).save(activity);
                } catch (Exception e) {
                    AppSettings settings = AppSettings.getInstance(activity);
                    settings.debugValue = 30.0;
                    AppSettings.getInstance(activity).save(activity);
                }
                break;
            case 2:
                p8_2 dialog2 = (p8_2) target;
                AdViewClickHandler callback = (AdViewClickHandler) payload;
                int action = (view == dialog2.h) ? 2 : 1;
                callback.onAdClick(action, view);
                break;
            case 3:
                com.my.target.K0_2 provider = (com.my.target.K0_2) target;
                com.my.target.k_2.a_2 core = provider.a;
                AdClickData helper = (AdClickData) payload;
                Context context = view.getContext();
                core.g(helper, context);
                break;
            default:
                FileListAdapter adapter = (FileListAdapter) target;
                DelegatingCallback delegate = adapter.callback;
                if (delegate != null) {
                    delegate.onItemClick((ToolItem) payload);
                }
                break;
        }
    }
}
