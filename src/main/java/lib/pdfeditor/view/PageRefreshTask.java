/*
 * Refreshes the owning page and then calls getPage on it, but only while the owner is still
 * attached to a window.
 */
package lib.pdfeditor.view;

public final class PageRefreshTask implements Runnable {
    public final PageView.RefreshTask task;

    public PageRefreshTask(PageView.RefreshTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (task.owner.isAttachedToWindow()) {
            task.owner.refresh();
            task.owner.getPage();
        }
    }
}
