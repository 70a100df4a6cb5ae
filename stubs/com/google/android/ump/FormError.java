// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry serves: no consent is needed, so no form fails.
package com.google.android.ump;

/** Why a consent form failed. */
public class FormError {
}
