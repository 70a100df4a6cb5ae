// Stand-in for com.airbnb.lottie.parser.KeyframesParser of lottie, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.com.airbnb.lottie.parser;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.PathParser;
import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.ScaleXYParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the value at the reader with the given public value parser (scaled by scale) as one
 * static keyframe. (The library's parser type is package-private too, so each public parser has
 * its own overload.)
 */
public final class KeyframesParser {
    private KeyframesParser() {
    }

    public static List<Keyframe<PointF>> parse(JsonReader reader, LottieComposition composition, float scale,
                                               PathParser valueParser) throws IOException {
        return single(valueParser.parse(reader, scale));
    }

    public static List<Keyframe<PointF>> parse(JsonReader reader, LottieComposition composition, float scale,
                                               PointFParser valueParser) throws IOException {
        return single(valueParser.parse(reader, scale));
    }

    public static List<Keyframe<Float>> parse(JsonReader reader, LottieComposition composition, float scale,
                                              FloatParser valueParser) throws IOException {
        return single(valueParser.parse(reader, scale));
    }

    public static List<Keyframe<ScaleXY>> parse(JsonReader reader, LottieComposition composition, float scale,
                                                ScaleXYParser valueParser) throws IOException {
        return single(valueParser.parse(reader, scale));
    }

    /**
     * Ignores the composition and always gives one static keyframe; lottie's parser gives one
     * keyframe per entry of an animated value.
     */
    private static <T> List<Keyframe<T>> single(T value) {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        keyframes.add(new Keyframe<>(value));
        return keyframes;
    }
}
