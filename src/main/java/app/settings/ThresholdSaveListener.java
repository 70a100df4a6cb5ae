package app.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.image.io.StringDecoder;
import app.prefs2.AppSettings2;

public final class ThresholdSaveListener implements View.OnClickListener {
   public final SettingsFragment3 fragment;
   public final EditText input;

   public ThresholdSaveListener(SettingsFragment3 fragment, EditText input) {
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
            AppSettings2 settings2 = AppSettings2.getInstance(this.fragment.getActivity());
            settings2.intervalMillis = value;
            settings2.save();
            FragmentActivity activity1 = this.fragment.getActivity();
            String saveText = StringDecoder.decode("", "");
            Toast.makeText(activity1, saveText, Toast.LENGTH_SHORT).show();
         }
      }
   }
}
