package app.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.image.io.StringDecoder;

public final class DelaySaveListener implements View.OnClickListener {
   public final SettingsFragment3 fragment;
   public final EditText input;

   public DelaySaveListener(SettingsFragment3 fragment, EditText input) {
      this.fragment = fragment;
      this.input = input;
   }

   @Override
   public final void onClick(View v) {
      if (TextUtils.isEmpty(this.input.getText())) {
         FragmentActivity activity = this.fragment.getActivity();
         String toastMsg = StringDecoder.decode("", "");
         Toast.makeText(activity, toastMsg, Toast.LENGTH_SHORT).show();
      } else {
         String textString = this.input.getText().toString();
         int value;
         try {
            value = Integer.parseInt(textString);
         } catch (NumberFormatException e) {
            return;
         }
         if (value >= 0) {
            app.prefs2.AppSettings2.getInstance(this.fragment.getActivity()).count = value;
            app.prefs2.AppSettings2.getInstance(this.fragment.getActivity()).save();
            FragmentActivity activity1 = this.fragment.getActivity();
            String saveText = StringDecoder.decode("", "");
            Toast.makeText(activity1, saveText, Toast.LENGTH_SHORT).show();
         }
      }
   }
}
