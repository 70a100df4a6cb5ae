package deferred;

import inject.Deferred;
import inject.ResultHandler;

/**
 * Holds the handler waiting for a deferred value until the value is provided; it can be provided
 * only once (delegate is {@link #EMPTY} until then).
 */
public class DeferredSlot {
    /** The delegate of a slot whose value has not been provided yet. */
    public static final ResultHandler EMPTY = new ResultHandler() {
    };

    /**
     * Starts as EMPTY; any other delegate means the value has been provided.
     */
    public ResultHandler delegate = EMPTY;
    public Deferred.Handler handler;
}
