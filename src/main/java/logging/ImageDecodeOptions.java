package logging;

import android.util.Log;

import com.facebook.spectrum.SpectrumResult;

import java.util.concurrent.atomic.AtomicInteger;

/** Logs each Spectrum request, under an id shared by all requests, at the given log level. */
public final class ImageDecodeOptions {
    /** Next request id; one counter for every request. */
    public static final AtomicInteger requestCounter = new AtomicInteger();

    /**
     * One of android.util.Log's priority constants, from VERBOSE to ASSERT.
     */
    public final int logLevel;

    public ImageDecodeOptions(int logLevel) {
        this.logLevel = logLevel;
    }

    public void onError(Object loggingContext, Exception e) {
        // The logging context is printed as the request id, at the stored priority.
        Log.println(logLevel, "SpectrumLogger", "requestid:" + loggingContext + ", error:" + e);
    }

    public void onFinish(Object loggingContext, SpectrumResult result) {
        Log.println(logLevel, "SpectrumLogger", "requestid:" + loggingContext + ", result:" + result);
    }
}
