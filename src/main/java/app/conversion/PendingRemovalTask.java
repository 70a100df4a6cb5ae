package app.conversion;

import app.files.store.FileRecordStore;
import app.image.io.StringDecoder;
import model.FileItem;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

public final class PendingRemovalTask implements Runnable {

    public final int taskId;
    public final Object target;
    public final FileItem fileItem;

    public PendingRemovalTask(Object target, FileItem fileItem, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.fileItem = fileItem;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                BaseFileFragment baseFileFragment = (BaseFileFragment) target;
                FileItem processedLabel = fileItem;
                if (!baseFileFragment.selectedList.isEmpty()) {
                    baseFileFragment.selectedList.remove(processedLabel);
                }
                FileRecordStore.deleteRecord(baseFileFragment.getActivity(), processedLabel);
                if (!processedLabel.isExternal()) {
                    FileUtils.deleteFile(processedLabel.path);
                }
                FileUtils.deleteFileAsync(processedLabel.cachePath);
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                synchronized (SyncLock.class) {}
                baseFileFragment.selectedItem = null;
                return;
            default:
                FileRecordStore.updateRecord(((BaseFileFragment.ItemListener.OptionCallback.DialogCallback.SaveCallback) target).outer2.outer1.outer0.fragment.getActivity(), fileItem);
                return;
        }
    }
}
