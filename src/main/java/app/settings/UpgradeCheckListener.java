package app.settings;

import android.view.View;
import android.widget.Toast;

import app.image.io.StringDecoder;
import app.sheet.UpgradeDialog;
import app.sheet.UpgradeHelper;
import com.zaldadex.upgradelib.AppUpgrade;
import com.zaldadex.upgradelib.UpgradeListener;
import com.zaldadex.upgradelib.data.UpdateInfo;

public final class UpgradeCheckListener implements View.OnClickListener {
   public final SettingsFragment3 fragment;

   public UpgradeCheckListener(SettingsFragment3 fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      AppUpgrade appUpgrade = AppUpgrade.getInstance();
      appUpgrade.checkInitialized();
      UpgradeHelper helper = appUpgrade.config.upgradeHelper;
      UpgradeDialog upgradeDialog = helper.showUpgradeDialog(this.fragment.getActivity(), null, new UpdateInfo(), 1, null, new UpgradeListener());
      upgradeDialog.show();
      Toast.makeText(this.fragment.getActivity(), StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show();
   }
}
