// Stand-in for androidx.fragment.app.strictmode.Violation, which the served fragment 1.3.6 lacks (it came with fragment 1.4): the violation thrown under PENALTY_DEATH.
package androidx.fragment.app.strictmode;

public abstract class Violation extends RuntimeException {
    protected Violation(String message) {
        super(message);
    }
}
