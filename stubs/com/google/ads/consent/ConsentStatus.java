// Stand-in for the old Google Consent SDK (com.google.android.ads.consent:consent-library), which no registry serves: the consent states only.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
