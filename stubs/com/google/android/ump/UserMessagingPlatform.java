// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry serves: no consent is needed.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation NOT_REQUIRED = () -> ConsentInformation.ConsentStatus.NOT_REQUIRED;

    private UserMessagingPlatform() {
    }

    /**
     * Always NOT_REQUIRED here; the library reports the stored status.
     */
    public static ConsentInformation getConsentInformation(Context context) {
        return NOT_REQUIRED;
    }
}
