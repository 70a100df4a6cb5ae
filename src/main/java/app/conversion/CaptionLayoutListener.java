package app.conversion;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.decrypt.EncryptionAndDecryptionHelper;

import model.FileItem;

/**
 * Sets a new password on a file of the list (off the main thread): re-encrypts the PDF from its
 * old password to the one typed in; ConvertCallback shows the progress and stores the new
 * settings on the item when the file is saved.
 */
public final class CaptionLayoutListener implements Runnable {

    public final ConvertListener listener;
    public final FileItem item;
    public final String settings;
    public final String oldPassword;
    public final String newPassword;

    public CaptionLayoutListener(ConvertListener listener, FileItem item, String settings, String oldPassword, String newPassword) {
        this.listener = listener;
        this.item = item;
        this.settings = settings;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    public final void run() {
        // Built first, because the helper reports start, progress and the saved file to it; the
        // settings go onto the item then.
        ConvertCallback callback = new ConvertCallback(listener, item, settings);
        // requireContext throws IllegalStateException when the fragment is no longer attached.
        EncryptionAndDecryptionHelper helper = new EncryptionAndDecryptionHelper(listener.fragment.requireContext(), callback);
        helper.resetPassword(item.path, oldPassword, newPassword);
    }
}
