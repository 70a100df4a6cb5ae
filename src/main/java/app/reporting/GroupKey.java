package app.reporting;

/** The key of one batch of EventAggregator: the group its events are reported under. */
public final class GroupKey {
}
