// Stand-in for com.google.android.gms.measurement.internal.zznc of play-services-measurement, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.measurement.internal;

import com.google.android.gms.measurement.internal.zzhc;
import com.google.android.gms.measurement.internal.zzhj;

public final class zznc {
    /** The measurement service it belongs to. */
    public zzhj l;

    /** The scheduler of the measurement service. */
    public zzhc zzl() {
        return null;
    }
}
