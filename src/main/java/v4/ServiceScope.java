package v4;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import unreachable.com.google.android.gms.measurement.internal.zzhc;

import unreachable.com.google.android.gms.measurement.internal.zzab;
import unreachable.com.google.android.gms.measurement.internal.zzfw;

/** What a measurement component reads from the service it runs in: settings, log, scheduler, clock and context. */
public interface ServiceScope {
    /**
     * In order: settings, log, scheduler, clock and context, as listed above.
     */
    zzab zzd();

    zzfw zzj();

    zzhc zzl();

    Clock zzb();

    Context zza();
}
