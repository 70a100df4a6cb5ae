package app.settings;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONArray;

import app.image.io.StringDecoder;
import app.prefs2.AppSettings2;
import app.prefs2.AppSettings;

public final class FormatChoiceListener implements DialogInterface.OnClickListener {
   public final SettingsFragment2 fragment;
   public final String[] items;
   public final FragmentActivity activity;

   public FormatChoiceListener(SettingsFragment2 fragment, String[] items, FragmentActivity activity) {
      this.fragment = fragment;
      this.items = items;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      JSONArray formats = new JSONArray();
      String item = this.items[which];
      int choice;
      switch(item.hashCode()) {
      case -2100094930:
         if (item.equals(StringDecoder.decode("", ""))) {
            choice = 7;
            break;
         }
         choice = -1;
         break;
      case -1911674237:
         if (item.equals(StringDecoder.decode("", ""))) {
            choice = 8;
            break;
         }
         choice = -1;
         break;
      case -1815097323:
         if (item.equals(StringDecoder.decode("", ""))) {
            choice = 5;
            break;
         }
         choice = -1;
         break;
      case -1073757409:
         if (item.equals(StringDecoder.decode("", ""))) {
            choice = 1;
            break;
         }
         choice = -1;
         break;
      case -833135126:
         if (item.equals(StringDecoder.decode("", ""))) {
            choice = 6;
            break;
         }
         choice = -1;
         break;
      case 2741:
         if (item.equals(StringDecoder.decode("", ""))) {
            choice = 2;
            break;
         }
         choice = -1;
         break;
      case 70387:
         if (item.equals(StringDecoder.decode("", ""))) {
            choice = 4;
            break;
         }
         choice = -1;
         break;
      case 2573164:
         if (item.equals(StringDecoder.decode("", ""))) {
            choice = 3;
            break;
         }
         choice = -1;
         break;
      case 775423028:
         if (item.equals(StringDecoder.decode("", ""))) {
            choice = 0;
            break;
         }
         choice = -1;
         break;
      default:
         choice = -1;
         break;
      }

      // collect the stored values for the chosen entry
      switch(choice) {
      case 0:
         DiagnosticsHelper.putDecoded("", "", formats, "", "");
         DiagnosticsHelper.putDecoded("", "", formats, "", "");
         DiagnosticsHelper.putDecoded("", "", formats, "", "");
         DiagnosticsHelper.putDecoded("", "", formats, "", "");
         DiagnosticsHelper.putDecoded("", "", formats, "", "");
         DiagnosticsHelper.putDecoded("", "", formats, "", "");
         break;
      case 1:
         DiagnosticsHelper.putDecoded("", "", formats, "", "");
         formats.put(StringDecoder.decode("", ""));
         break;
      case 2:
         DiagnosticsHelper.putDecoded("", "", formats, "", "");
         break;
      case 3:
         formats.put(StringDecoder.decode("", ""));
         break;
      case 5:
         formats.put(StringDecoder.decode("", ""));
         break;
      case 6:
         DiagnosticsHelper.putDecoded("", "", formats, "", "");
         formats.put(StringDecoder.decode("", ""));
         break;
      case 7:
         formats.put(StringDecoder.decode("", ""));
         break;
      case 8:
         formats.put(StringDecoder.decode("", ""));
         break;
      default:
         break;
      }

      String value = formats.length() > 0 ? formats.toString() : "";
      AppSettings.getInstance(this.activity).formatsJson = value;
      AppSettings.getInstance(this.activity).commit(this.activity);
      AppSettings2 settings2 = AppSettings2.getInstance(this.fragment.getActivity());
      settings2.label = value;
      settings2.save();
      dialog.dismiss();
      FragmentActivity activity = this.activity;
      String format = StringDecoder.decode("", "");
      Toast.makeText(activity, format, Toast.LENGTH_LONG).show();
   }
}
