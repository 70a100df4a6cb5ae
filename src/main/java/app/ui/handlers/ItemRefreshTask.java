package app.ui.handlers;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.EdgeImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LoadingDialogManager;

public final class ItemRefreshTask implements Runnable {

    public final EdgeImageActivity activity;
    public final boolean forceRefresh;
    public final int position;

    public ItemRefreshTask(EdgeImageActivity activity, boolean forceRefresh, int position) {
        this.activity = activity;
        this.forceRefresh = forceRefresh;
        this.position = position;
    }

    @Override
    public void run() {
        if (!LoadingDialogManager.isDialogShowing() && (activity.pendingLoad || forceRefresh)) {
            LoadingDialogManager.showDialog(activity);
        }
        if (activity.adapter != null) {
            activity.adapter.notifyItemChanged(position, 0);
            if (position == activity.currentIndex) {
                activity.handler.sendEmptyMessage(52);
            }
        }
    }
}
