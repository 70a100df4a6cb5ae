// Stand-in for kotlinx-coroutines internal g_2 (a cancel handler), which no registry serves: the app's clause waiter extends it.
package kotlinx.coroutines;

public abstract class g_2 {
    /** Cancels the waiter with {@code cause}. */
    public abstract void c(Throwable cause);

    /** Called when the job the handler is installed on is cancelled. */
    public abstract void invoke(Throwable cause);
}
