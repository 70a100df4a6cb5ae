package app.settings;

import android.widget.RadioGroup;

import app.prefs2.AppSettings2;

public final class OptionRadioListener implements RadioGroup.OnCheckedChangeListener {
   public final SettingsFragment3 host;

   public OptionRadioListener(SettingsFragment3 host) {
      this.host = host;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      int defaultMode = SettingsFragment3.DEFAULT_MODE;
      int option = 1;
      if (checkedId != 2131362496) {
         if (checkedId == 2131362497) {
            option = 2;
         } else if (checkedId == 2131362495) {
            option = 3;
         } else if (checkedId == 2131362498) {
            option = 4;
         } else if (checkedId == 2131362499) {
            option = 5;
         }
      }

      AppSettings2 settings = AppSettings2.getInstance(host.getActivity());
      settings.layout = option;
      settings.save();
   }
}
