package app.reporting;

/** The settings that every report of an EventAggregator carries. */
public final class ReportConfig {
}
