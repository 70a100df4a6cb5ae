package app.tags;

/** Told when the user picks an entry of an ad's AdChoices options. */
public interface AdChoicesListener {
    /**
     * code names the entry that was picked.
     */
    void onActionClick(LabelCode code);
}
