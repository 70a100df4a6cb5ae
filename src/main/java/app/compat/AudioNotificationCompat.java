/*
 * Thin static wrappers that read the lowest volume allowed for a stream and attach a person to a
 * notification builder.
 */
package app.compat;

import android.app.Notification;
import android.app.Person;
import android.media.AudioManager;

public final class AudioNotificationCompat {
    public static int getMinVolume(AudioManager audioManager) {
        // Stream 3 is AudioManager.STREAM_MUSIC, so this reports the media stream's minimum
        // volume.
        return audioManager.getStreamMinVolume(3);
    }

    public static void addPersonToNotification(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }
}
