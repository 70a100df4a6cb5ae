// Stand-in for an emoji2 internal (f_2: the callback of the background default loader), which no registry serves under this name: passes a failure or the loaded metadata on and shuts the loader's executor down.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

public class f_2 extends e_2.g_2 {
    private final e_2.g_2 callback;
    private final ThreadPoolExecutor executor;

    public f_2(e_2.g_2 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void a(Throwable throwable) {
        try {
            callback.a(throwable);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void b(MetadataRepo repo) {
        try {
            callback.b(repo);
        } finally {
            executor.shutdown();
        }
    }
}
