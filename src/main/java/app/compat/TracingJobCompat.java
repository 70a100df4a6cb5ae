/*
 * Wrappers for WebView tracing configuration and a job's required network.
 */
package app.compat;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.webkit.TracingConfig;

public final class TracingJobCompat {
    public static void newTracingConfigBuilder() {
        new TracingConfig.Builder();
    }

    public static void setRequiredNetworkRequest(JobInfo.Builder builder, NetworkRequest networkRequest) {
        // The NetworkRequest describes the network the job waits for.
        builder.setRequiredNetwork(networkRequest);
    }
}
