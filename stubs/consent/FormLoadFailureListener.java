// Stand-in for the consent service's form-load failure listener, which no registry serves: hears that a consent form could not be loaded; no form is ever loaded.
package consent;

public interface FormLoadFailureListener {
    void onConsentFormLoadFailure(ConsentError error);
}
