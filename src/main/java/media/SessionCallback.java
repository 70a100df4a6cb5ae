package media;

/** Callbacks of an ad session: lifecycle steps, its end, and the response for a request. */
public interface SessionCallback {
    void onLifecycle(AdLifecycle lifecycle);

    void onFinished();

    /**
     * id and type pick the request. The result is a DefaultResponse such as ResponseHolder.
     */
    DefaultResponse createResponse(int id, int type);
}
