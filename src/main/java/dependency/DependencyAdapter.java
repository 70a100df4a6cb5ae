package dependency;

import androidx.work.impl.WorkDatabase_Impl;

/** Writes the dependency rows (work spec, prerequisite) of the work database. */
public final class DependencyAdapter {
    /**
     * Final, so every write of this adapter goes to this one database.
     */
    public final WorkDatabase_Impl database;

    public DependencyAdapter(WorkDatabase_Impl database) {
        this.database = database;
    }
}
