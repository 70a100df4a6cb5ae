package app.ads6;

import com.google.android.gms.ads.internal.util.client.zzx;

public final class PingStrategy extends zzx {
    public final int maxAttempts;
    public final int initialBackoffMs;
    public final double backoffMultiplier;
    public final boolean bufferAfterMaxAttempts;

    public PingStrategy(int maxAttempts, int initialBackoffMs, double backoffMultiplier, boolean bufferAfterMaxAttempts) {
        this.maxAttempts = maxAttempts;
        this.initialBackoffMs = initialBackoffMs;
        this.backoffMultiplier = backoffMultiplier;
        this.bufferAfterMaxAttempts = bufferAfterMaxAttempts;
    }

    @Override
    public final int c() {
        return this.maxAttempts;
    }

    @Override
    public final int b() {
        return this.initialBackoffMs;
    }

    @Override
    public final double a() {
        return this.backoffMultiplier;
    }

    @Override
    public final boolean d() {
        return this.bufferAfterMaxAttempts;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof zzx) {
            zzx other = (zzx) o;
            return this.maxAttempts == other.c()
                    && this.initialBackoffMs == other.b()
                    && Double.doubleToLongBits(this.backoffMultiplier) == Double.doubleToLongBits(other.a())
                    && this.bufferAfterMaxAttempts == other.d();
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int h = 1000003;
        h ^= this.maxAttempts;
        h *= 1000003;
        h ^= this.initialBackoffMs;
        h *= 1000003;
        h = (int)((long)h ^ Double.doubleToLongBits(this.backoffMultiplier) >>> 32 ^ Double.doubleToLongBits(this.backoffMultiplier));
        h *= 1000003;
        int n = this.bufferAfterMaxAttempts ? 1231 : 1237;
        return h ^ n;
    }

    @Override
    public final String toString() {
        return "PingStrategy{maxAttempts=" + this.maxAttempts
                + ", initialBackoffMs=" + this.initialBackoffMs
                + ", backoffMultiplier=" + this.backoffMultiplier
                + ", bufferAfterMaxAttempts=" + this.bufferAfterMaxAttempts
                + "}";
    }
}
