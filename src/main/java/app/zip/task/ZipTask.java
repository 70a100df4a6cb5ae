package app.zip.task;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.progress.ProgressMonitor;

public abstract class ZipTask<T> {
    public final boolean overwrite;
    public final ProgressMonitor monitor;
    public final ExecutorService executor;

    public abstract void extract(ExtractTask.Source source, ProgressMonitor progressMonitor) throws IOException;

    public ZipTask(Options options) {
        monitor = options.monitor;
        overwrite = options.overwrite;
        executor = options.executor;
    }

    public final void execute(ExtractTask.Source source, ProgressMonitor progressMonitor) throws ZipException {
        try {
            extract(source, progressMonitor);
            progressMonitor.setResult(ProgressMonitor.Result.SUCCESS);
            progressMonitor.setPercentDone(100);
            progressMonitor.setCurrentTask(ProgressMonitor.Task.NONE);
            progressMonitor.setState(ProgressMonitor.State.READY);
        } catch (ZipException e) {
            progressMonitor.setResult(ProgressMonitor.Result.ERROR);
            progressMonitor.setException(e);
            progressMonitor.setCurrentTask(ProgressMonitor.Task.NONE);
            progressMonitor.setState(ProgressMonitor.State.READY);
            throw e;
        } catch (Exception e2) {
            progressMonitor.setResult(ProgressMonitor.Result.ERROR);
            progressMonitor.setException(e2);
            progressMonitor.setCurrentTask(ProgressMonitor.Task.NONE);
            progressMonitor.setState(ProgressMonitor.State.READY);
            throw new ZipException(e2);
        }
    }

    public static final class Options {
        public final ExecutorService executor;
        public final boolean overwrite;
        public final ProgressMonitor monitor;

        public Options(ExecutorService executorService, boolean overwrite, ProgressMonitor progressMonitor) {
            executor = executorService;
            this.overwrite = overwrite;
            monitor = progressMonitor;
        }
    }
}
