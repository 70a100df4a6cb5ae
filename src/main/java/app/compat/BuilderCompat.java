/*
 * Static wrappers around newer Android builder and setter calls: receiver registration, TextView
 * auto-sizing, audio focus, job constraints, media seeking, bitmap options and notification
 * builders.
 */
package app.compat;

import android.app.Notification;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.media.AudioFocusRequest;
import android.media.MediaPlayer;
import android.widget.TextView;

public final class BuilderCompat {
    public static Intent registerExportedReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Flag 2 is Context.RECEIVER_EXPORTED. The return value is the first matching sticky
        // intent, or null if there is none.
        return context.registerReceiver(broadcastReceiver, intentFilter, 2);
    }

    public static void setAutoSizeUniform(TextView textView, int minSize, int maxSize, int stepGranularity) {
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the three sizes are in pixels.
        textView.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, stepGranularity, 0);
    }

    public static AudioFocusRequest.Builder newAudioFocusBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static void seekToNextSync(MediaPlayer mediaPlayer, long position) {
        // Mode 1 is MediaPlayer.SEEK_NEXT_SYNC, which lands on the sync frame at or after the
        // position.
        mediaPlayer.seekTo(position, 1);
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static Notification.Builder clearShortcutId(Notification.Builder builder) {
        return builder.setShortcutId(null);
    }

    public static Notification.Builder createNotificationBuilder(Context context) {
        // PlatformCompat.createNotificationChannel creates a channel with this same id. That
        // channel must exist before a notification built here can be shown.
        return new Notification.Builder(context, "playcore-assetpacks-service-notification-channel");
    }
}
