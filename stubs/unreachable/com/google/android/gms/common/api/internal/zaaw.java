// Stand-in for com.google.android.gms.common.api.internal.zaaw of play-services-base, whose class of that name in the served jar is unrelated (it lacks the members the app calls: the name was made for another library version), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.common.api.internal;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** A connection helper of the API client: its context and the availability checker it uses. */
public final class zaaw {
    public Context c;
    public GoogleApiAvailabilityLight d;
}
