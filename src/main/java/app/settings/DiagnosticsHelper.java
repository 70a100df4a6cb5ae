package app.settings;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.json.JSONArray;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import app.chain.ChainItem;
import androidx.media3.common.util.ListenerSet;
import app.image.io.StringDecoder;
import app.versions.VersionInfo;

public final class DiagnosticsHelper implements VersionInfo.Extractor, ListenerSet.Event {
    // Only the kind is stored; the other constructor arguments are not kept.
    public final int kind;

    public DiagnosticsHelper(AnalyticsListener.EventTime state) {
        kind = 8;
    }

    public DiagnosticsHelper(AnalyticsListener.EventTime state, LoadEventInfo loadInfo, MediaLoadData mediaData) {
        kind = 9;
    }

    public DiagnosticsHelper(AnalyticsListener.EventTime state, Object value, int kind) {
        this.kind = kind;
    }

    public DiagnosticsHelper(AnalyticsListener.EventTime state, boolean select, int count) {
        kind = 5;
    }

    public DiagnosticsHelper() {
        kind = 1;
    }

    public static String format(StringBuilder sb, int count, String suffix) {
        sb.append(count);
        sb.append(suffix);
        return sb.toString();
    }

    public static void putDecoded(String key1, String salt1, JSONArray array, String key2, String salt2) {
        array.put(StringDecoder.decode(key1, salt1));
        array.put(StringDecoder.decode(key2, salt2));
    }

    @Override
    public void invoke(Object arg) {
        ((AnalyticsListener) arg).getClass();
    }

    @Override
    public String getTargetSdkVersion(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo != null) {
            return String.valueOf(applicationInfo.targetSdkVersion);
        }
        return "";
    }

    public static ChainItem combine(ChainItem left, ChainItem right, ChainItem next) {
        return left.copy().append(right).append(next);
    }
}
