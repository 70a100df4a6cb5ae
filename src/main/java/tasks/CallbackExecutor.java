package tasks;

import java.util.concurrent.Executor;

/** The executor on which a task chain delivers its callbacks. */
public interface CallbackExecutor extends Executor {
}
