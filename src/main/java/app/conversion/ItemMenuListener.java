package app.conversion;

import app.files.store.FileRecordStore;
import app.image.io.StringDecoder;
import tracking.EventLogger;
import model.FileItem;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.DeleteConfirmDialog;

public final class ItemMenuListener implements DeleteConfirmDialog.DeleteCallback {

    public final BaseFileFragment fragment;
    public final FileItem item;

    public ItemMenuListener(BaseFileFragment fragment, FileItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onConfirm() {
        EventLogger.logEvent(fragment.getActivity(),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""));

        FileItem current = item;
        current.position = 0;
        FileRecordStore.updateRecord(fragment.getActivity(), current);
        fragment.checkStoragePermission(current, fragment.openImageDraft(current));
    }

    @Override
    public final void delete() {
        EventLogger.logEvent(fragment.getActivity(),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""));
        fragment.deleteAndRefresh(item);
    }
}
