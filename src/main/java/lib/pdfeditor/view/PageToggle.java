/*
 * Holds a fixed enabled flag; onStateChanged does nothing unless a subclass overrides it.
 */
package lib.pdfeditor.view;

public class PageToggle {
    public final boolean enabled;

    public PageToggle(boolean enabled) {
        this.enabled = enabled;
    }

    public void onStateChanged(PDFPageView.AnnotTask.Job.Result change) {
    }
}
