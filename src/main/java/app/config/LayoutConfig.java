package app.config;

/**
 * The layout part of a cell range's data validation (held by LayoutConfigHolder beside its font
 * record); nothing reads it yet.
 */
public final class LayoutConfig {
}
