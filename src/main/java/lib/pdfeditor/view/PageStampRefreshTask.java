/*
 * Runs only while the owner is attached, its skipStamp equals the complement of the stamp flag,
 * and its core is null or reports skipStamp -1. It then sets skipStamp to -1 and refreshes the
 * page.
 */
package lib.pdfeditor.view;

public final class PageStampRefreshTask implements Runnable {
    public final PageView.StampRefreshTask task;

    public PageStampRefreshTask(PageView.StampRefreshTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (task.owner.isAttachedToWindow() && task.owner.getSkipStamp() == ~MuPDFCore.makeAnnotFlag(Annotation.Type.STAMP) && (task.owner.getPDFCore() == null || task.owner.getPDFCore().getSkipStamp() == -1)) {
            task.owner.setSkipStamp(-1);
            task.owner.refresh();
            task.owner.getPage();
        }
    }
}
