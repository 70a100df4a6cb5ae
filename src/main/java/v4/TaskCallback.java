package v4;

/** The answer of a purchase-service call: a yes/no result, or the error message of a failed call. */
public interface TaskCallback {
    void onBooleanResult(boolean result);

    /**
     * Called instead of onBooleanResult when the call failed.
     */
    void onError(String message);
}
