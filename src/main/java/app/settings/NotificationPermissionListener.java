package app.settings;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.image.io.StringDecoder;
import app.sheet.UpgradeNotifier;
import permission.PermissionChecker;

public final class NotificationPermissionListener implements View.OnClickListener {
   public final SettingsFragment3 fragment;

   public NotificationPermissionListener(SettingsFragment3 fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      if (Build.VERSION.SDK_INT >= 33) {
         FragmentActivity activity = this.fragment.getActivity();
         if (activity == null || ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
            PermissionChecker.requestNotificationPermission(this.fragment.getActivity());
            return;
         }
      }

      (new UpgradeNotifier()).showNotification(this.fragment.getActivity());
      Toast.makeText(this.fragment.getActivity(), StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show();
   }
}
