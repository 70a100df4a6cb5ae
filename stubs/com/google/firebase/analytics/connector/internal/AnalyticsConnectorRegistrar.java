// Stand-in for Firebase Analytics' connector registrar, which no registry serves (the pom has no firebase-analytics): it makes a plain connector that sends nothing.
package com.google.firebase.analytics.connector.internal;

import com.google.firebase.components.ComponentContainer;

public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {
    }

    /** The connector of the container: a plain object, since no analytics service is present. */
    public static Object _lambda$getComponents$0(ComponentContainer container) {
        return new Object();
    }
}
