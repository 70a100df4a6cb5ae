package app.dispatch2;

import app.background2.ActivityStateUtils;
import app.background2.ImportTask;
import app.background2.ReportTask;
import app.background2.WorkerExecutors;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.settings.a_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SettingsFetchTask implements Callable {
    public final boolean enabled;
    public final ActivityStateUtils settingsRequest;
    public final a_2 settingsProvider;

    public SettingsFetchTask(
            boolean enabled,
            ActivityStateUtils settingsRequest,
            a_2 settingsProvider) {
        this.enabled = enabled;
        this.settingsRequest = settingsRequest;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object call() {
        if (this.enabled) {
            ActivityStateUtils request = this.settingsRequest;
            a_2 provider = this.settingsProvider;
            ReportTask task = new ReportTask(request, provider);

            ExecutorService executor = WorkerExecutors.executor;

            TaskCompletionSource completionSource = new TaskCompletionSource();

            Executor workExecutor = request.workExecutor;

            ImportTask importTask = new ImportTask(0, task, workExecutor, completionSource);

            workExecutor.execute(importTask);
        }

        return null;
    }
}
