package app.convert;

/**
 * Interface for conversion status callbacks.
 */
public interface ConvertListener {
    void onStart();

    void onFinish();

    void onError(String message);

    void onProgress(Float progress);
}
