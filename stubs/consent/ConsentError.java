// Stand-in for the consent service's form error, which no registry serves: what went wrong while a consent form loaded; no form is ever loaded, so nothing creates one.
package consent;

public class ConsentError {
    public final String message;

    public ConsentError(String message) {
        this.message = message;
    }
}
