// Stand-in for an InMobi SDK internal, which no registry serves (the served inmobi-ads 7.2.7 lacks it): a crash-report step for the SDK's own exits; the stand-in records nothing.
package com.inmobi.media;

import android.app.ApplicationExitInfo;

public class c1_2 {
    /** Records the exit; the stand-in records nothing. */
    public static void a(c1_2 reporter, ApplicationExitInfo info) {
    }

    /** Runs the reporter's deferred step; the stand-in records nothing. */
    public static void a(c1_2 reporter) {
    }
}
