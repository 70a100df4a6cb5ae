// Stand-in for com.google.firebase.crashlytics.internal.common.a_2 of firebase-crashlytics (its crash controller), which the served jar lacks under this name: a worker that runs tasks in order and an event logger that sends nothing.
package com.google.firebase.crashlytics.internal.common;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a_2 {
    public final Worker e = new Worker();
    public final EventLogger k = new EventLogger();

    /** Runs the controller's tasks one after another on a thread of its own. */
    public static class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void l(Runnable task) {
            executor.execute(task);
        }

        public <T> Task<T> m(Callable<T> task) {
            return Tasks.call(executor, task);
        }
    }

    /** Hands crash events to analytics; no analytics is there, so it sends nothing. */
    public static class EventLogger {
        public void n(Bundle event) {
        }
    }
}
