// Stand-in for androidx.media3.common.MediaItem of media3-common, which the served version (1.4.1) hides (private bundle keys and constructor, no longer Bundleable), so the app cannot reach it; nothing in the app creates it.
package unreachable.androidx.media3.common;

import android.net.Uri;

import androidx.media3.common.Bundleable;

import java.util.List;

public final class MediaItem {
    private MediaItem() {
    }

    public static final class LiveConfiguration implements Bundleable {
        // Bundle keys, one per stored field.
        public static final String g = "g";
        public static final String h = "h";
        public static final String i = "i";
        public static final String j = "j";
        public static final String k = "k";

        public final long targetOffsetMs;
        public final long minOffsetMs;
        public final long maxOffsetMs;
        public final float minPlaybackSpeed;
        public final float maxPlaybackSpeed;

        public LiveConfiguration(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed,
                float maxPlaybackSpeed) {
            this.targetOffsetMs = targetOffsetMs;
            this.minOffsetMs = minOffsetMs;
            this.maxOffsetMs = maxOffsetMs;
            this.minPlaybackSpeed = minPlaybackSpeed;
            this.maxPlaybackSpeed = maxPlaybackSpeed;
        }
    }

    public static final class LocalConfiguration implements Bundleable {
        // Bundle keys, one per stored field.
        public static final String i = "i";
        public static final String j = "j";
        public static final String k = "k";
        public static final String l = "l";
        public static final String m = "m";
        public static final String n = "n";
        public static final String o = "o";
        public static final String p = "p";

        public final Uri uri;
        public final String mimeType;
        public final DrmConfiguration drmConfiguration;
        public final AdsConfiguration adsConfiguration;
        public final List streamKeys;
        public final String customCacheKey;
        public final List subtitleConfigurations;
        public final long imageDurationMs;

        public LocalConfiguration(Uri uri, String mimeType, DrmConfiguration drmConfiguration,
                AdsConfiguration adsConfiguration, List streamKeys, String customCacheKey, List subtitleConfigurations,
                long imageDurationMs) {
            this.uri = uri;
            this.mimeType = mimeType;
            this.drmConfiguration = drmConfiguration;
            this.adsConfiguration = adsConfiguration;
            this.streamKeys = streamKeys;
            this.customCacheKey = customCacheKey;
            this.subtitleConfigurations = subtitleConfigurations;
            this.imageDurationMs = imageDurationMs;
        }
    }

    public static final class DrmConfiguration implements Bundleable {
        /** Gives a DRM configuration for a bundle; the stand-in reads no fields. */
        public static final Bundleable.Creator<DrmConfiguration> q = bundle -> new DrmConfiguration();
    }

    public static final class AdsConfiguration implements Bundleable {
        /** Gives an ads configuration for a bundle; the stand-in reads no fields. */
        public static final Bundleable.Creator<AdsConfiguration> c = bundle -> new AdsConfiguration();
    }

    public static class SubtitleConfiguration implements Bundleable {
        /** Gives a subtitle configuration for a bundle; the stand-in reads no fields. */
        public static final Bundleable.Creator<SubtitleConfiguration> o = bundle -> new SubtitleConfiguration();
    }
}
