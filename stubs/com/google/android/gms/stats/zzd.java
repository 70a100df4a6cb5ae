// Stand-in for Play services stats internal zzd, which no registry serves: a marker type that its implementers carry; it has no members they use.
package com.google.android.gms.stats;

public interface zzd {
}
