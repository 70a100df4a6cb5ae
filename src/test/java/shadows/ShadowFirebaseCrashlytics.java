package shadows;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Crash reporting, a remote service: the app's ErrorLogger hands every caught throwable to it. On a device the
 * merged manifest starts Firebase before the app; under Robolectric nothing does, so getInstance would throw.
 * Here the report is taken and dropped.
 */
@Implements(FirebaseCrashlytics.class)
public class ShadowFirebaseCrashlytics {

    @Implementation
    protected static FirebaseCrashlytics getInstance() {
        // A new instance on every call, built around a null core; recordException and log below do
        // nothing, so they never reach that core.
        return ReflectionHelpers.callConstructor(FirebaseCrashlytics.class, ClassParameter.from(CrashlyticsCore.class, null));
    }

    @Implementation
    protected void recordException(Throwable throwable) {
    }

    @Implementation
    protected void log(String message) {
    }
}
