package dispatch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine that runs a block in its own scope and hands the block's result on to the
 * continuation that waits for it.
 */
public class ContinuationScope<T> {
    public final Continuation continuation;
    public final CoroutineContext context;

    public ContinuationScope(Continuation continuation, CoroutineContext context) {
        this.continuation = continuation;
        this.context = context;
    }

    /** The scope completed with state: the waiting continuation gets the result. */
    public void x(Object state) {
        // recoverResult turns a completion state into a kotlin.Result: a failure for an
        // exceptional state, else success with the value. x and y do the same.
        DispatchUtils.resumeWith(continuation, kotlinx.coroutines.CompletionStateKt.recoverResult(state, continuation));
    }

    /** The block resumed with state: the waiting continuation gets the result. */
    public void y(Object state) {
        DispatchUtils.resumeWith(continuation, kotlinx.coroutines.CompletionStateKt.recoverResult(state, continuation));
    }
}
