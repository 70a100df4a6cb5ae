package dialog;

/**
 * Hears the "later" choice of a prompt, after which the screen goes on loading its content.
 */
public interface LaterClickListener {
    /**
     * Called from the negative button of the rate prompt.
     */
    void onClickLater();
}
