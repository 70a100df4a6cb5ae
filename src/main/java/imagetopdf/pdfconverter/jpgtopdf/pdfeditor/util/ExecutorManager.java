package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import app.export.DebugLog;
import app.image.io.StringDecoder;

public final class ExecutorManager {
    public static ExecutorWrapper defaultExecutor;
    public static ExecutorWrapper singleExecutor;

    public static int corePoolSize = 2;
    public static int maxPoolSize = 2;

    public static ExecutorWrapper getDefaultExecutor() {
        if (defaultExecutor == null) {
            synchronized (ExecutorManager.class) {
                if (defaultExecutor == null) {
                    defaultExecutor = new ExecutorWrapper(corePoolSize,
                            maxPoolSize);
                }
            }
        }

        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        DebugLog.trace();

        return defaultExecutor;
    }

    public static ExecutorWrapper getSingleExecutor() {
        if (singleExecutor == null) {
            synchronized (ExecutorManager.class) {
                if (singleExecutor == null) {
                    singleExecutor = new ExecutorWrapper(1, 1);
                }
            }
        }

        return singleExecutor;
    }

    public static void setPoolSizes(int[] cores) {
        corePoolSize = cores[0];
        maxPoolSize = cores[1];

        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
    }
}
