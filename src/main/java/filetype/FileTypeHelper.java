package filetype;

import android.text.TextUtils;

import app.files.store.FileRecordStore;
import app.json.JsonHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import model.FileItem;

/**
 * Where a stored PDF came from, by the "p_t" mark of its record: 1 is the demo PDF that the app
 * builds from its assets at first start (ImportResultSaver), 0 any other file.
 */
public final class FileTypeHelper {

    public static int getSourceType(String path) {
        // A null or empty path gives 0 without a store lookup.
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        FileItem record = FileRecordStore.findRecordByPath(PdfApplication.getAppContext(), path);
        // A path with no stored record also counts as 0, any other file.
        return record == null ? 0 : JsonHelper.getPageType(record.settingsJson);
    }
}
