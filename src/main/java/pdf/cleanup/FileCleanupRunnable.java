package pdf.cleanup;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.PrefsStore;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ToastUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.image.io.StringDecoder;

public final class FileCleanupRunnable implements Runnable {
    public final int mode;
    public final Context context;
    public final String payload;

    public FileCleanupRunnable(Context context, String str) {
        this.mode = 1;
        this.context = context;
        this.payload = str;
    }

    public FileCleanupRunnable(String str, Context context) {
        this.mode = 0;
        this.payload = str;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ArrayList<String> arrayList = new ArrayList<>();
                String optString = null;
                try {
                    JSONObject jSONObject = new JSONObject(this.payload);
                    optString = jSONObject.optString("firstPath");
                    JSONArray optJSONArray = jSONObject.optJSONArray("fileNames");
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        arrayList.add(optJSONArray.optString(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    arrayList = new ArrayList<>();
                }
                for (String str : arrayList) {
                    String path = optString + str;
                    StringDecoder.decode("", "");
                    synchronized (SyncLock.class) {
                    }
                    FileUtils.deleteFile(path);
                    StringDecoder.decode("", "");
                    SyncLock.refresh();
                }
                PrefsStore prefsStore = PrefsStore.getResourceInstance(this.context);
                String key = StringDecoder.decode("", "");
                SharedPreferences preferences = prefsStore.prefs;
                if (preferences != null) {
                    preferences.edit().putString(key, "").commit();
                }
                return;
            default:
                Context context = this.context;
                View inflate = LayoutInflater.from(context).inflate(R.layout.custom_toast, (ViewGroup) null);
                View findViewById = (FrameLayout) inflate.findViewById(R.id.toast_root);
                ScreenUtils.updateScreenSize(context);
                findViewById.setMinimumWidth(ScreenUtils.screenWidth);
                ((TextView) inflate.findViewById(R.id.toast_message)).setText(this.payload);
                ToastUtils.showViewToast(context, inflate);
                return;
        }
    }
}
