package app.pdf.cache;

/** The task a RenderCache entry was recorded for; it carries no values yet. */
public final class Constants {
}
