/*
 * Callable wrapper that runs ActivityStateUtils.initialize with the controller and settings
 * provider captured at construction, returning whatever initialize returns, so the work can be
 * queued anywhere a Callable is accepted.
 */
package app.background2;

import crashsettings.SettingsProvider;

import java.util.concurrent.Callable;

public final class ReportTask
    implements Callable
{

    public final ActivityStateUtils controller;
    public final SettingsProvider report;

    public ReportTask(ActivityStateUtils activitystateutils, SettingsProvider settingsProvider)
    {
        controller = activitystateutils;
        report = settingsProvider;
    }

    @Override
    public final Object call()
    {
        return ActivityStateUtils.initialize(controller, report);
    }
}
