package app.settings;

import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;

public final class FileSizeListener implements View.OnClickListener {
   public final SettingsFragment3 fragment;
   public final EditText input;

   public FileSizeListener(SettingsFragment3 fragment, EditText input) {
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
         try {
            String textString = this.input.getText().toString();
            long byteCount = Long.parseLong(textString);
            FragmentActivity activity2 = this.fragment.getActivity();
            // Returns a string with the size and units, like "2.4 KB"
            String readableSize = Formatter.formatShortFileSize(activity2, byteCount);
            Toast.makeText(this.fragment.getActivity(), readableSize, Toast.LENGTH_SHORT).show();
         } catch (Exception e) {
            FragmentActivity activity3 = this.fragment.getActivity();
            String errText = StringDecoder.decode("", "");
            MessageUtils.showMessageToast(activity3, errText);
         }
      }
   }
}
