package app.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.image.io.StringDecoder;

public final class PageRangeListener implements View.OnClickListener {
    public final SettingsFragment3 fragment;
    public final EditText editText;

    public PageRangeListener(SettingsFragment3 settingsFragment, EditText editText) {
        this.fragment = settingsFragment;
        this.editText = editText;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (TextUtils.isEmpty(this.editText.getText())) {
            Toast.makeText(this.fragment.getActivity(), StringDecoder.decode("", ""), 0).show();
            return;
        }
        int intValue;
        try {
            intValue = Integer.parseInt(this.editText.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(this.fragment.getActivity(), StringDecoder.decode("", ""), 0).show();
            return;
        }
        if (intValue == 1) {
            SettingsFragment3 settingsFragment = this.fragment;
            int i = SettingsFragment3.DEFAULT_MODE;
            settingsFragment.getActivity();
            new EmptyCallbacks();
        } else if (intValue == 3) {
            SettingsFragment3 settingsFragment2 = this.fragment;
            int i2 = SettingsFragment3.DEFAULT_MODE;
            settingsFragment2.getActivity();
            new EmptyCallbacks();
        } else if (intValue == 6) {
            SettingsFragment3 settingsFragment3 = this.fragment;
            int i3 = SettingsFragment3.DEFAULT_MODE;
            settingsFragment3.getActivity();
            new EmptyCallbacks();
        } else {
            Toast.makeText(this.fragment.getActivity(), StringDecoder.decode("", ""), 0).show();
        }
    }
}
