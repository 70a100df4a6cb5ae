package pdf.cos;

/**
 * The base of the objects a PDF is made of (numbers, arrays, ...).
 */
public abstract class AnalyticsTarget {
}
