/*
 * Builds one notification on the upgrade channel, titled with the app's label, whose tap opens the
 * app's launch activity and then clears the notification.
 */
package app.sheet;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

/** Posts the notification that a new version of the app is ready; tapping it opens the app. */
public final class UpgradeNotifier {
    private static final String CHANNEL_ID = "upgrade";
    private static final int NOTIFICATION_ID = 7301;

    public void showNotification(Context context) {
        // Channels exist from API 26; creating one whose id already exists adds no second channel,
        // so this can run on every call.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.upgrade_notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // With no launch intent the notification still posts but tapping it starts nothing.
        // FLAG_IMMUTABLE is required when targeting API 31 and up; FLAG_UPDATE_CURRENT refreshes a
        // pending intent already held for request code 0.
        PendingIntent contentIntent = launch == null ? null
                : PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(context.getString(R.string.upgrade_notification_text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        try {
            // The fixed id means a later call replaces the shown notification instead of adding
            // another.
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
        } catch (SecurityException e) {
            // POST_NOTIFICATIONS was refused: nothing is shown.
            e.printStackTrace();
        }
    }
}
