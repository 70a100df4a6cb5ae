package app.print;

/**
 * The app's running print job: FilePrintAdapter's callback ends it once the job has finished and
 * its cache files are gone. The app keeps no other print state, so ending it has nothing more to do.
 */
public final class PrintSession {

    /**
     * Private, so no instances are made; only end is called.
     */
    private PrintSession() {
    }

    public static void end() {
    }
}
