// Stand-in for androidx.media3.exoplayer.mediacodec.MediaCodecUtil.ScoreProvider of media3-exoplayer, which is private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.androidx.media3.exoplayer.mediacodec;

import androidx.media3.common.Format;

public final class MediaCodecUtil {

    /** Scores a decoder for a format. */
    public interface f_2<T> {
        int e(T t);
    }

    public static String b(Format format) {
        return androidx.media3.exoplayer.mediacodec.MediaCodecUtil.getAlternativeCodecMimeType(format);
    }
}
