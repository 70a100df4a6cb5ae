package androidx.appcompat.libconvert.helper;

import android.app.Activity;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

/**
 * The PDF conversion engine: it works in-process over pdfbox-android. a_3.f makes it ready and
 * keeps the callback of the conversion to come; g is 2 once it is ready.
 */
public final class a_2 {

    /** Name of the engine. */
    public static String a = "pdfbox-android";

    /** 0 not loaded, 2 ready. */
    public static volatile int g;

    /** Callback of the running conversion. */
    public static volatile b_2 callback;

    private a_2() {
    }

    /** Drops the callback after a failed conversion. */
    public static void c(Activity activity) {
        callback = null;
    }

    /** Callback of one conversion. */
    public interface b_2 {
        /** The engine is ready: start the conversion. */
        void a();

        /** The conversion has started. */
        void b();

        /** The conversion could not start. */
        void c(DynamicErrorCode code);

        /** Progress, in percent. */
        void d(int value);

        /** The conversion failed. */
        void e(DynamicErrorCode code);
    }

    public static final class a_3 {
        private a_3() {
        }

        /** Makes the engine ready and calls back a(); the password is that of the engine's package. */
        public static void f(Activity activity, String password, b_2 cb) {
            // The callback stays set even when setup fails below; c() is what drops it.
            callback = cb;
            try {
                // Init runs once per process; later calls find the loader ready and skip it.
                if (!PDFBoxResourceLoader.isReady()) {
                    PDFBoxResourceLoader.init(activity.getApplicationContext());
                }
                // g turns 2 only after init succeeded; a failure leaves it as it was.
                g = 2;
            } catch (RuntimeException e) {
                // Only a RuntimeException is caught; the caller hears ConvertFailed and a() is
                // never called.
                cb.c(DynamicErrorCode.ConvertFailed);
                return;
            }
            // a() runs outside the try, so an exception from the conversion it starts is not
            // turned into ConvertFailed.
            cb.a();
        }
    }
}
