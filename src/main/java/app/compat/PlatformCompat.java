/*
 * Static wrappers for notification channels, media seeking, configuration color mode, file
 * timestamps, audio focus, bitmap options and receiver registration. The channel id created here
 * matches the one BuilderCompat uses for its notification builder.
 */
package app.compat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.media.AudioFocusRequest;
import android.media.MediaPlayer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

import receiver.InternalReceiver;

public final class PlatformCompat {
    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        // Returns null if no channel with this id has been created.
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static void seekToPrevious(MediaPlayer mediaPlayer, long position) {
        // Mode 0 is MediaPlayer.SEEK_PREVIOUS_SYNC, which lands on the sync frame at or before the
        // position.
        mediaPlayer.seekTo(position, 0);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void setLastModified(Path path, FileTime fileTime) throws IOException {
        // IOException from Files.setLastModifiedTime reaches the caller.
        Files.setLastModifiedTime(path, fileTime);
    }

    public static void enableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(true);
    }

    public static NotificationChannel createNotificationChannel(String name) {
        // Importance 2 is IMPORTANCE_LOW. The id matches BuilderCompat.createNotificationBuilder,
        // so notifications built there post to this channel.
        return new NotificationChannel("playcore-assetpacks-service-notification-channel", name, 2);
    }

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder() {
        // Focus gain 2 is AudioManager.AUDIOFOCUS_GAIN_TRANSIENT.
        return new AudioFocusRequest.Builder(2);
    }

    public static Notification.Builder clearSettingsText(Notification.Builder builder) {
        return builder.setSettingsText(null);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void registerReceiverWithFlags(Context context, InternalReceiver receiver, IntentFilter intentFilter) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED, so only this app can deliver to the receiver.
        context.registerReceiver(receiver, intentFilter, 4);
    }
}
