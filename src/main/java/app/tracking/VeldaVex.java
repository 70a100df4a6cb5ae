package app.tracking;

/** Touch settings of an ad's option views: whether they react to touches. */
public class VeldaVex {
    /**
     * Starts false, so the option views do not react to touches until this is set.
     */
    public boolean touchEnabled;
}
