// Stand-in for androidx.media3.common.Bundleable, which no served media3 holds (1.4 dropped it): the Creator interface that app.dispatch.StringUtils implements.
package androidx.media3.common;

import android.os.Bundle;

public interface Bundleable {
    /** Makes an object back from the Bundle it was saved into. */
    interface Creator<T> {
        T fromBundle(Bundle bundle);
    }
}
