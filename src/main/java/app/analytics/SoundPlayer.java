package app.analytics;

public final class SoundPlayer extends SoundPoolHolder {
    public Integer streamId;
}
