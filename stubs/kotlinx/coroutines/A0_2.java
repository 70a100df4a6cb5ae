// Stand-in for kotlinx-coroutines internal A0_2 (a select instance), which no registry serves: the app's clause waiter implements it.
package kotlinx.coroutines;

public interface A0_2 {
    /** Tries to select {@code clause} with {@code result}; true when it was selected. */
    boolean a(Object clause, Object result);
}
