package app.split;

/** A step posted to the split-install service's handler thread: running it runs execute(). */
public abstract class FileUtils implements Runnable {

    public abstract void execute();

    @Override
    public final void run() {
        // run is final: subclasses put their step in execute.
        execute();
    }
}
