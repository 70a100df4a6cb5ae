// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService of transport-runtime, whose served version lacks the member a the app's hub branch reads, so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;

/**
 * Unlike the library's JobService subclass, this stub extends nothing, so its jobFinished is not
 * the platform's and reports nothing to the system.
 */
public final class JobInfoSchedulerService {
    /** The service's flag; nothing sets it. */
    public static boolean a;

    private JobInfoSchedulerService() {
    }

    /** Tells the system that the job is done; nothing runs such a job here. */
    public void jobFinished(JobParameters params, boolean wantsReschedule) {
    }
}
