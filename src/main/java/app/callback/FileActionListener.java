package app.callback;

/** Told which action the user picked for a finished file: open it, or share it. */
public interface FileActionListener {
    /**
     * One method per choice, so an implementer needs no flag to tell them apart.
     */
    void onOpen();

    void onShare();
}
