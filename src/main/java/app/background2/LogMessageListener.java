/*
 * For each log message, builds a WriteLogTask stamped with the milliseconds elapsed since the
 * ActivityStateUtils startTime and submits it through the crash controller's e.l. Example:
 * startTime 1000 and a current time of 4500 give 3500.
 */
package app.background2;

import app.logging.LogMessageCallback;

public final class LogMessageListener
    implements LogMessageCallback
{

    public final ActivityStateUtils controller;

    public LogMessageListener(ActivityStateUtils activitystateutils)
    {
        controller = activitystateutils;
    }

    @Override
    public final void onMessage(String s)
    {
        ActivityStateUtils activitystateutils = controller;
        long l = System.currentTimeMillis() - activitystateutils.startTime;
        com.google.firebase.crashlytics.internal.common.a_2 crashController = activitystateutils.controller;
        WriteLogTask task = new WriteLogTask(crashController, l, s);
        crashController.e.l(task);
    }
}
