package listener;

/**
 * Hears how the satisfaction survey after a conversion went: onResult(false) when none could be
 * shown, close() when the user closed it.
 */
public interface SurveyListener {
    /**
     * bIsSuccess is false when no survey could be shown.
     */
    void onResult(boolean bIsSuccess);

    void close();
}
