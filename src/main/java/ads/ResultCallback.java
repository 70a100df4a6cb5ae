package ads;

/** callback interface for result */
public interface ResultCallback {
    void onResult(boolean result);
}
