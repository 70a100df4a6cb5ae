package app.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.image.io.StringDecoder;
import app.prefs2.AppSettings2;

public final class StartPageListener implements View.OnClickListener {
    public final SettingsFragment3 fragment;
    public final EditText editText;

    public StartPageListener(SettingsFragment3 settingsFragment, EditText editText) {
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
            return;
        }
        if (intValue >= 0) {
            AppSettings2 settings = AppSettings2.getInstance(this.fragment.getActivity());
            settings.page = intValue;
            settings.save();
            Toast.makeText(this.fragment.getActivity(), StringDecoder.decode("", ""), 0).show();
        }
    }
}
