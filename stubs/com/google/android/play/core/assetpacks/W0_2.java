// Stand-in for Play asset-delivery internal W0_2, which no registry serves: the asset-pack service that the providers hand out; with no Play store it fetches nothing.
package com.google.android.play.core.assetpacks;

public interface W0_2 {
    /** The step its users run once a pack request went through. */
    void f();

    /** Asks which of the given packs the service keeps; the task's result is the list of kept pack names. */
    app.tasks.PendingTask i(java.util.List packNames);
}
