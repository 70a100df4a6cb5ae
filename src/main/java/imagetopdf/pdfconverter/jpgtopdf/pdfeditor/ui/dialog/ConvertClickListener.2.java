package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;

import app.analytics.AnalyticsEvents;
import convert.ConvertConfig;
import app.image.io.ImageSelection;
import app.image.io.StringDecoder;
import model.FileItem;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;

public final class ConvertClickListener implements View.OnClickListener {
    public final PdfSaveDialog dialog;
    public final String name;

    public ConvertClickListener(PdfSaveDialog pdfSaveDialog, String str) {
        this.dialog = pdfSaveDialog;
        this.name = str;
    }

    @Override
    public final void onClick(View view) {
        if (ThrottledClickListener.isRepeatedView(view.getId())) {
            return;
        }
        PdfSaveDialog pdfSaveDialog = this.dialog;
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
    }
}
