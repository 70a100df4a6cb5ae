package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.image.io.StringDecoder;
import app.prefs2.AppSettings2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class SettingsFragment2 extends Fragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
   public static final int DEFAULT_VALUE;
   public SwitchCompat switchView;

   static {
      DEFAULT_VALUE = 0;
      // the decoded value is not kept
      StringDecoder.decode("", "");
   }

   public static void showFormatDialog(FragmentActivity activity) {
      AlertDialog.Builder builder = new MaterialAlertDialogBuilder(activity);
      String title = StringDecoder.decode("", "");
      builder.setTitle(title);
      String[] items = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", "")};
      builder.setItems(items, new ShareOptionListener(items, activity));
      builder.create().show();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(2131558566, container, false);
      return view;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      EditText input = (EditText)view.findViewById(2131362477);
      Button button = (Button)view.findViewById(2131362113);
      button.setOnClickListener(new AddTestDeviceListener(this, input));
      view.findViewById(2131363465).setOnClickListener(this);
      view.findViewById(2131363464).setOnClickListener(this);
      view.findViewById(2131363466).setOnClickListener(this);
      SwitchCompat switchView = (SwitchCompat)view.findViewById(2131363391);
      switchView.setChecked(app.prefs2.AppSettings2.getInstance(getActivity()).hidden);
      switchView.setOnCheckedChangeListener(this);
      SwitchCompat switchView1 = (SwitchCompat)view.findViewById(2131363392);
      switchView1.setChecked(app.prefs2.AppSettings2.getInstance(getActivity()).vibrate);
      switchView1.setText(app.prefs2.AppSettings2.getInstance(getActivity()).vibrate ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
      switchView1.setOnCheckedChangeListener(this);
      SwitchCompat switchView2 = (SwitchCompat)view.findViewById(2131363382);
      switchView2.setChecked(app.prefs2.AppSettings2.getInstance(getActivity()).autoRun);
      switchView2.setText(app.prefs2.AppSettings2.getInstance(getActivity()).autoRun ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
      switchView2.setOnCheckedChangeListener(this);
      SwitchCompat switchView3 = (SwitchCompat)view.findViewById(2131363383);
      switchView3.setChecked(app.prefs2.AppSettings2.getInstance(getActivity()).skipAds);
      switchView3.setText(app.prefs2.AppSettings2.getInstance(getActivity()).skipAds ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
      switchView3.setOnCheckedChangeListener(this);
      this.switchView = (SwitchCompat)view.findViewById(2131363385);
      this.switchView.setChecked(app.prefs2.AppSettings2.getInstance(getActivity()).autoSave);
      this.switchView.setText(app.prefs2.AppSettings2.getInstance(getActivity()).autoSave ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
      this.switchView.setOnCheckedChangeListener(this);
      view.findViewById(2131363549).setVisibility(View.VISIBLE);
      view.findViewById(2131363549).setOnClickListener(new AdInspectorClickListener(this));
   }

   public final void showSortDialog(FragmentActivity activity) {
      AlertDialog.Builder builder = new MaterialAlertDialogBuilder(activity);
      String title = StringDecoder.decode("", "");
      builder.setTitle(title);
      String[] items = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", "")};
      builder.setItems(items, new FormatChoiceListener(this, items, activity));
      builder.create().show();
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean checked) {
      switch(buttonView.getId()) {
      case 2131363382:
         buttonView.setText(checked ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
         AppSettings2 settings1 = AppSettings2.getInstance(getActivity());
         settings1.autoRun = checked;
         settings1.save();
         break;
      case 2131363383:
         buttonView.setText(checked ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
         AppSettings2 settings0 = AppSettings2.getInstance(getActivity());
         settings0.skipAds = checked;
         settings0.save();
         break;
      case 2131363385:
         buttonView.setText(checked ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
         AppSettings2 settings = AppSettings2.getInstance(getActivity());
         settings.autoSave = checked;
         settings.save();
         if (checked) {
            this.showSortDialog(getActivity());
         } else {
            showFormatDialog(getActivity());
         }
         break;
      case 2131363391:
         AppSettings2 settings3 = AppSettings2.getInstance(getActivity());
         settings3.hidden = checked;
         settings3.save();
         break;
      case 2131363392:
         buttonView.setText(checked ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
         AppSettings2 settings2 = AppSettings2.getInstance(getActivity());
         settings2.vibrate = checked;
         settings2.save();
         break;
      default:
         break;
      }
   }

   @Override
   public final void onClick(View v) {
      switch(v.getId()) {
      case 2131363464:
         showFormatDialog(getActivity());
         break;
      case 2131363465:
         FragmentActivity activity = getActivity();
         AlertDialog.Builder builder = new MaterialAlertDialogBuilder(activity);
         String title = StringDecoder.decode("", "");
         builder.setTitle(title);
         String[] items = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""),
               StringDecoder.decode("", ""), StringDecoder.decode("", ""),
               StringDecoder.decode("", ""), StringDecoder.decode("", ""),
               StringDecoder.decode("", ""), StringDecoder.decode("", ""),
               StringDecoder.decode("", "")};
         builder.setItems(items, new ExportOptionListener(items, activity));
         builder.create().show();
         break;
      case 2131363466:
         this.showSortDialog(getActivity());
         break;
      default:
         break;
      }
   }
}
