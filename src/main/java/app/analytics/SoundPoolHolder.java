package app.analytics;

import android.media.SoundPool;

public abstract class SoundPoolHolder {
    public SoundPool soundPool;
}
