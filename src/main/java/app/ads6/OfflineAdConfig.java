package app.ads6;

import com.google.android.gms.ads.internal.util.client.zzw;

public final class OfflineAdConfig extends zzw {
    public final int impressionPrerequisite;
    public final int clickPrerequisite;
    public final boolean notificationFlowEnabled;

    public OfflineAdConfig(int impressionPrerequisite, int clickPrerequisite, boolean notificationFlowEnabled) {
        this.impressionPrerequisite = impressionPrerequisite;
        this.clickPrerequisite = clickPrerequisite;
        this.notificationFlowEnabled = notificationFlowEnabled;
    }

    @Override
    public final int b() {
        return this.impressionPrerequisite;
    }

    @Override
    public final int a() {
        return this.clickPrerequisite;
    }

    @Override
    public final boolean c() {
        return this.notificationFlowEnabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof zzw) {
            zzw other = (zzw) o;
            return this.impressionPrerequisite == other.b() && this.clickPrerequisite == other.a() && this.notificationFlowEnabled == other.c();
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.impressionPrerequisite;
        h *= 1000003;
        h ^= this.clickPrerequisite;
        h *= 1000003;
        int n2;
        if (this.notificationFlowEnabled) {
            n2 = 1231;
        } else {
            n2 = 1237;
        }
        return h ^ n2;
    }

    @Override
    public final String toString() {
        return "OfflineAdConfig{impressionPrerequisite=" + this.impressionPrerequisite + ", clickPrerequisite=" + this.clickPrerequisite + ", notificationFlowEnabled=" + this.notificationFlowEnabled + "}";
    }
}
