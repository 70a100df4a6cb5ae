package nativecrash

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import java.util.concurrent.atomic.AtomicReference

// Holds Crashlytics' native crash component once its deferred provider makes it available.
class NativeComponentProxy {
    /**
     * Starts as null until the provider fills it.
     */
    @JvmField val component = AtomicReference<CrashlyticsNativeComponent>()
}
