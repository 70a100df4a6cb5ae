package app.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.image.io.StringDecoder;
import app.file.scan.FileOpener;
import util.ConfigReader;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils;

import java.io.File;
import java.util.HashMap;

public final class OpenCrashLogListener implements View.OnClickListener {
    public final SettingsFragment3 fragment;

    public OpenCrashLogListener(SettingsFragment3 settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        File file;
        HashMap cache = FileUtils.cache;
        String pathCache = (String) cache.get("/crash/");
        if (TextUtils.isEmpty(pathCache)) {
            file = new File(PdfApplication.getInstance().getCacheDir().getAbsolutePath() + "/crash/");
            if (!file.exists()) {
                file.mkdirs();
                if (!file.isDirectory()) {
                    file.mkdirs();
                }
            }
            pathCache = file.getAbsolutePath();
            cache.put("/crash/", pathCache);
        }
        File file2 = new File(ConfigReader.builderOf(pathCache).append(File.separator).append(this.fragment.getString(2131887074)).toString());
        if (!file2.exists()) {
            Toast.makeText(this.fragment.getActivity(), StringDecoder.decode("", ""), 0).show();
        } else {
            FileOpener.openFile(this.fragment.getActivity(), file2);
        }
    }
}
