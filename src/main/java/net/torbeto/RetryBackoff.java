package net.torbeto;

import reader.PdfReaderView;

import app.image.io.StringDecoder;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class RetryBackoff {
    public static final long DEFAULT_RETRY_MILLIS = TimeUnit.HOURS.toMillis(24);
    public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);
    public int failureCount;
    public long nextAttemptMillis;
    public final PdfReaderView settings;

    public RetryBackoff() {
        // Lazily creates the shared instances this backoff depends on.
        if (StringDecoder.instance == null) {
            Pattern pattern = PdfReaderView.pattern;
            StringDecoder.instance = new StringDecoder(0);
        }
        StringDecoder decoder = StringDecoder.instance;
        if (PdfReaderView.instance == null) {
            PdfReaderView.instance = new PdfReaderView(decoder);
        }
        this.settings = PdfReaderView.instance;
    }

    public synchronized long delayFor(int status) {
        boolean retryableServerError = false;
        if (status == 429 || (status >= 500 && status < 600)) {
            retryableServerError = true;
        }
        if (!retryableServerError) {
            return DEFAULT_RETRY_MILLIS;
        }
        double pow = Math.pow(2.0d, this.failureCount);
        this.settings.getClass();
        return (long) Math.min(pow + ((long) (Math.random() * 1000.0d)), MAX_BACKOFF_MILLIS);
    }

    public synchronized boolean isReady() {
        if (this.failureCount != 0) {
            this.settings.clock.getClass();
            if (System.currentTimeMillis() <= this.nextAttemptMillis) {
                return false;
            }
        }
        return true;
    }

    public synchronized void recordStatus(int statusCode) {
        boolean success = (statusCode >= 200 && statusCode < 300) || statusCode == 401 || statusCode == 404;
        if (success) {
            reset();
            return;
        }
        this.failureCount++;
        long delayMillis = delayFor(statusCode);
        this.settings.clock.getClass();
        this.nextAttemptMillis = System.currentTimeMillis() + delayMillis;
    }

    public synchronized void reset() {
        this.failureCount = 0;
    }
}
