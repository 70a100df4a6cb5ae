// Stand-in for com.google.android.gms.common.api.internal.zaaw of play-services-base, whose served class of that name is another one (it lacks the fields the app reads), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.common.api.internal;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class zaaw {
    public Context c;
    public GoogleApiAvailabilityLight d;
}
