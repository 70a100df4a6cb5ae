package app.dispatch;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

import com.google.common.collect.ImmutableList;

import java.util.List;

/** Turns a list of bundles back into objects with a Bundleable creator. */
public final class BundleHelper {
    private BundleHelper() {
    }

    /** One object per bundle, in list order. */
    public static ImmutableList fromBundleList(Bundleable.Creator creator, List bundles) {
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i = 0; i < bundles.size(); i++) {
            // Each element must be a Bundle or the cast throws. ImmutableList rejects nulls, so a
            // creator returning null makes add throw. An empty list gives an empty result.
            builder.add(creator.fromBundle((Bundle) bundles.get(i)));
        }
        return builder.build();
    }
}
