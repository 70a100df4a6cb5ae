package app.settings;

import android.view.View;
import android.widget.Toast;

import app.image.io.StringDecoder;
import app.file.scan.FileOpener;

import java.io.File;

public final class OpenNativeLogListener implements View.OnClickListener {
    public final SettingsFragment3 fragment;

    public OpenNativeLogListener(SettingsFragment3 settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        File nativeLogPath = androidx.appcompat.libconvert.c_2.c(this.fragment.getActivity()).nativeLogPath();
        if (!nativeLogPath.exists()) {
            Toast.makeText(this.fragment.getActivity(), StringDecoder.decode("", ""), 0).show();
        } else {
            FileOpener.openFile(this.fragment.getActivity(), nativeLogPath);
        }
    }
}
