/*
 * Click handler that builds an ACTION_EDIT intent for the item's file, using a uri from FileCache
 * and a MIME type looked up from the file extension. It offers the intent through a chooser with
 * read and write grants. The dialog is dismissed in every case, including when the item has no
 * path or the start fails.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import java.io.File;

import app.file.scan.FileCache;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.ActivityHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSPreviewActivity;
import model.FileItem;

/**
 * The Edit row of the Word preview's "more" sheet: hands the document to an app that edits it
 * (the viewer itself only reads), then closes the sheet.
 */
public final class ItemActionClickListener implements View.OnClickListener {

    public final ActivityHolder holder;
    public final FileItem item;
    public final PersistentDialog2 dialog;

    public ItemActionClickListener(ActivityHolder holder, FileItem item, PersistentDialog2 dialog) {
        this.holder = holder;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        WPSPreviewActivity activity = holder.activity;
        if (item != null && item.path != null) {
            File file = new File(item.path);
            Uri uri = FileCache.getUri(activity, file);
            String name = file.getName();
            // The extension is the text after the last dot, so report.docx gives docx. A name with
            // no dot gives an empty extension.
            int dot = name.lastIndexOf('.');
            String extension = dot >= 0 ? name.substring(dot + 1) : "";
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.setDataAndType(uri, type != null ? type : "*/*");
            // Lets the chosen app read the uri and write back to it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                activity.startActivity(Intent.createChooser(intent, null));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dialog.dismiss();
    }
}
