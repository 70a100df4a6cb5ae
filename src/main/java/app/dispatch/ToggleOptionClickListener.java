/*
 * Keeps one crash report thread's values exactly as the constructor received them, and hands them
 * back through the report model's overridden getters.
 */
package app.dispatch;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.List;

/** A crash report thread read from JSON: its name, importance and stack frames. */
public final class ToggleOptionClickListener extends CrashlyticsReport.Session.Event.Application.Execution.Thread {
    private final String name;
    private final int importance;
    private final List frames;

    public ToggleOptionClickListener(String name, int importance, List frames) {
        this.name = name;
        this.importance = importance;
        // The frames list is stored by reference, not copied, so later changes made by the caller
        // show through getFrames.
        this.frames = frames;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public int getImportance() {
        return this.importance;
    }

    @Override
    public List getFrames() {
        return this.frames;
    }
}
