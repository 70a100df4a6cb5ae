package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import appcontext.ContextUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.constant.IgnoreEncrypt;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import app.adconfig.AdConfigHelper;

import org.json.JSONObject;

public final class EditSettings {

    public int textSize;
    public String textColor;
    public int showEditTextFirst;
    public int signaturePaintSize;
    public String signaturePaintColor;

    public static EditSettings instance;

    public static EditSettings getInstance(Context context) {
        if (instance == null) {
            context = context.getApplicationContext();
            EditSettings settings = new EditSettings();

            // default values
            settings.textSize = 16;
            settings.textColor = IgnoreEncrypt.getColor000000();
            settings.showEditTextFirst = 0;
            settings.signaturePaintSize = 16;
            settings.signaturePaintColor = IgnoreEncrypt.getColor000000();
            // read cache from preferences
            SharedPreferences pref = AdConfigHelper.getEditPagePrefs(context);
            String info = pref.getString("editInfo", "");
            if (!TextUtils.isEmpty(info)) {
                try {
                    JSONObject obj = new JSONObject(info);
                    settings.textColor = obj.optString("edit_text_color",
                            IgnoreEncrypt.getColor000000());
                    settings.textSize = obj.optInt("edit_text_size", 16);
                    settings.showEditTextFirst = obj.optInt("show_edit_text_first", 0);
                    settings.signaturePaintSize = obj.optInt("signaturePaintSize", 16);
                    settings.signaturePaintColor = obj.optString("signaturePaintColor",
                            IgnoreEncrypt.getColor000000());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            instance = settings;
        }
        return instance;
    }

    public final void save(Context context) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("edit_text_color", textColor);
            obj.put("edit_text_size", textSize);
            obj.put("show_edit_text_first", showEditTextFirst);
            obj.put("signaturePaintSize", signaturePaintSize);
            obj.put("signaturePaintColor", signaturePaintColor);
            SharedPreferences pref = AdConfigHelper.getEditPagePrefs(context);
            String info = obj.toString();
            pref.edit().putString("editInfo", info).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final String KEY_PDF_DOODLE_ERASER_SIZE = "KEY_PDF_DOODLE_ERASER_SIZE";

    public static void saveEraserSize(PDFPreviewActivity context, int eraserSize) {
        Context appContext = ContextUtils.getAppContext(context, "editPage");
        appContext.getSharedPreferences("editPage", Context.MODE_PRIVATE)
                .edit()
                .putInt(KEY_PDF_DOODLE_ERASER_SIZE, eraserSize)
                .apply();
    }

}
