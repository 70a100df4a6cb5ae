// Stand-in for com.google.android.gms.internal.play_billing.zzhe of billing, whose class of that name in the served jar is unrelated (the served version lacks the member zzc the app calls: the name was made for another library version), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.internal.play_billing;

public abstract class zzhe {
    public abstract Object zzc();
}
