package app.ads6;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.util.client.zzu;

import java.util.Objects;

/** Background thread that hands the message to a new zzu for the context. */
public final class AdInfoThread extends Thread {
    public final Context context;
    public final String message;

    public AdInfoThread(zzf owner, Context ctx, String msg) {
        this.context = ctx;
        this.message = msg;
        Objects.requireNonNull(owner);
    }

    @Override
    public void run() {
        new zzu(this.context, null).zza(this.message);
    }
}
