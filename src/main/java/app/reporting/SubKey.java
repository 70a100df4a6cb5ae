package app.reporting;

/** The key of a sub-batch within a group of EventAggregator. */
public final class SubKey {
}
