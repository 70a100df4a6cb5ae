package app.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.facebook.ads.AdSettings;

import app.common.DispatchRunnable;
import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

public final class AddTestDeviceListener implements android.view.View.OnClickListener {

    public final SettingsFragment2 fragment;
    public final EditText input;

    public AddTestDeviceListener(SettingsFragment2 fragment, EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public final void onClick(View view) {
        String obj = this.input.getText().toString();
        if (TextUtils.isEmpty(obj)) {
            MessageUtils.showMessageToast(this.fragment.getActivity(), StringDecoder.decode("", ""));
            return;
        }
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        AdSettings.addTestDevice(obj);
        FragmentActivity fragmentActivity = this.fragment.getActivity();
        String description = StringDecoder.decode("", "");
        int level = MessageUtils.mode;
        if (fragmentActivity != null) {
            ThreadUtil.runOnMain(new DispatchRunnable(9, fragmentActivity, description));
        }
    }
}
