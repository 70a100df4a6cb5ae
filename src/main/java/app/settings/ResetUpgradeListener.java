package app.settings;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.image.io.StringDecoder;

public final class ResetUpgradeListener implements View.OnClickListener {
   public final SettingsFragment3 fragment;

   public ResetUpgradeListener(SettingsFragment3 fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      if (this.fragment.getActivity() != null) {
         com.zaldadex.upgradelib.helper.UpgradeStateHelper.INSTANCE.get(this.fragment.getActivity()).setCount(0);
         com.zaldadex.upgradelib.helper.UpgradeStateHelper.INSTANCE.get(this.fragment.getActivity()).setLimit(0);
         com.zaldadex.upgradelib.helper.UpgradeStateHelper.INSTANCE.get(this.fragment.getActivity()).setTimeoutSeconds(0);
         com.zaldadex.upgradelib.helper.UpgradeStateHelper.INSTANCE.get(this.fragment.getActivity()).setIntervalMillis(0);
         com.zaldadex.upgradelib.helper.UpgradeStateHelper.INSTANCE.get(this.fragment.getActivity()).setMaxAttempts(-2);
         com.zaldadex.upgradelib.helper.UpgradeStateHelper.INSTANCE.get(this.fragment.getActivity()).setEnabled(false);
         FragmentActivity activity = this.fragment.getActivity();
         String message = StringDecoder.decode("", "");
         Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
      }
   }
}
