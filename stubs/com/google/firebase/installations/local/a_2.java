// Stand-in for com.google.firebase.installations.local.a_2 of Firebase Installations (an internal name the served jar lacks), which no registry serves: one stored installation entry (id and registration status).
package com.google.firebase.installations.local;

public class a_2 {
    /** The installation id. */
    public String b;
    /** The registration status of the entry. */
    public PersistedInstallation.RegistrationStatus c = PersistedInstallation.RegistrationStatus.NOT_GENERATED;

    /** The registration status of the entry. */
    public PersistedInstallation.RegistrationStatus f() {
        return c;
    }
}
