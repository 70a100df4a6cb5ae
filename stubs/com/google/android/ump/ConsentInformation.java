// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry serves: no consent is needed.
package com.google.android.ump;

/** The consent state of this device: always "not required". */
public interface ConsentInformation {
    int getConsentStatus();

    /**
     * Lacks the library's REQUIRED (2) and OBTAINED (3) statuses.
     */
    final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;

        private ConsentStatus() {
        }
    }
}
