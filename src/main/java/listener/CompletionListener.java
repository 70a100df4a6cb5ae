package listener;

/** Answer of the conversion result dialog: open the result here, or hand it to another app. */
public interface CompletionListener {
    void onSuccess();

    void onFailure();
}
