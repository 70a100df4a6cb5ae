package shadows;

import android.content.Context;

import com.facebook.spectrum.SpectrumSoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Spectrum's loader of its native libraries, which the JVM cannot load. The app sets it up once per
 * process in PdfApplication.onCreate; Robolectric makes a new application for every test in one
 * process, and the real loader refuses a second set-up.
 */
@Implements(SpectrumSoLoader.class)
public class ShadowSpectrumSoLoader {

    @Implementation
    protected static void init(Context context) {
    }
}
