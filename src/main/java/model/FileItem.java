package model;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

/**
 * One document of the app's file list: a PDF (or office file) on storage, or a draft made of
 * images that is not converted yet. Its settingsJson holds the details that JsonHelper reads and
 * writes (page count, favourite flag, password, settings), and imagesJson its images.
 */
public class FileItem {

    /** Record id; 0 until the record is stored. */
    public long id;
    public String uid;
    public String name;
    public String path;
    public String uri;
    public String coverUrl;
    public String parentId;
    public String folder;
    public String mimeType;
    public String text;

    public long size;
    public long totalSize;
    public long order;
    public long dateAdded;
    public long dateModified;
    public long createdTime;
    public long modifiedTime;
    public long lastModified;
    public long updateTime;
    public long recentTime;
    public long time;
    public long date;
    public long lastModifyDate;
    public long createdAt;
    public long updatedAt;
    public long favoriteTime;
    public long key;
    /** Byte length of the file, as last measured. */
    public long length;

    /** Kind of document (2 and 4 are PDF states). */
    public int type;
    public int state;
    public int status;
    public int pageCount;
    public int pageType;
    public int sortType;
    public int sortOrder;
    public int sortKey;
    public int margin;
    public int maxLines;
    public int pageSize;
    public int position;
    public int category;
    /** Where the record came from; 0 for files found on storage. */
    public int source;

    public boolean selected;
    public boolean isSelected;
    public boolean isExpanded;
    /** A record made in this session that was not saved to storage before. */
    public boolean isNewRecord;
    public boolean visible;
    public boolean marked;
    public boolean locked;
    public boolean deleted;
    /** The PDF needs a password to open. */
    public boolean encrypted;
    public boolean encrypting;
    public boolean hasPassword;
    public boolean passwordRequired;
    public boolean iconOnly;
    public boolean isFavorite;
    public boolean favorite;
    public boolean isProtected;
    public boolean isVip;
    public boolean isHavePwd;

    public String extraInfo;
    /**
     * hasPendingChanges reads this as JSON with an s_type field.
     */
    public String settingsJson;
    public String imagesJson;
    public String password;
    public String pwd;
    public String pdfName;
    public String title;
    public String importImages;
    public String folderPath;
    public String catchPath;
    public String tempPath;

    public String cachePath;
    public String previewPath;
    public String thumbnailPath;
    public String storagePath;

    public FileItem() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    /** The file at path; an empty path gives a file that does not exist. */
    public File getFile() {
        return new File(path == null ? "" : path);
    }

    public File file() {
        return getFile();
    }

    public File localFile() {
        return getFile();
    }

    /**
     * Reads the size from storage on each call, unlike the length field. A missing file gives 0.
     */
    public long length() {
        return getFile().length();
    }

    /** The content uri when one is stored, else the file's uri. */
    public Uri getUri() {
        // A stored content uri wins over path.
        if (!TextUtils.isEmpty(uri)) {
            return Uri.parse(uri);
        }
        return Uri.fromFile(getFile());
    }

    private String extension() {
        // Path comes first; the name is used only when path is empty.
        String source = !TextUtils.isEmpty(path) ? path : name;
        if (source == null) {
            return "";
        }
        int dot = source.lastIndexOf('.');
        // A dot before the last separator belongs to a folder: /a.b/file has no extension. A
        // trailing dot gives an empty extension.
        if (dot < 0 || dot < source.lastIndexOf(File.separatorChar)) {
            return "";
        }
        // The root locale makes FILE.PDF match pdf whatever the device language.
        return source.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public boolean isPdf() {
        return "pdf".equals(extension());
    }

    public boolean isWord() {
        String ext = extension();
        return "doc".equals(ext) || "docx".equals(ext);
    }

    public boolean isExcel() {
        String ext = extension();
        return "xls".equals(ext) || "xlsx".equals(ext);
    }

    public boolean isPpt() {
        String ext = extension();
        return "ppt".equals(ext) || "pptx".equals(ext);
    }

    public boolean isPowerPoint() {
        return isPpt();
    }

    public boolean isWordFile() {
        return isWord();
    }

    public boolean isExcelFile() {
        return isExcel();
    }

    public boolean isPptFile() {
        return isPpt();
    }

    /** File kinds by rank: PDF, Word, Excel, PowerPoint; anything else is named by its extension. */
    public boolean isPrimaryType() {
        return isPdf();
    }

    public boolean isSecondaryType() {
        return isWord();
    }

    public boolean isTertiaryType() {
        return isExcel();
    }

    public boolean isQuaternaryType() {
        return isPpt();
    }

    public String getTypeName() {
        return extension();
    }

    /** A document of images that is not converted to a PDF yet. */
    public boolean isImageDraft() {
        // A PDF is never a draft, even when it keeps its images (see hasPageImages).
        return !isPdf() && !TextUtils.isEmpty(imagesJson);
    }

    /** A draft that holds its list of images (not converted to a PDF yet). */
    public boolean hasImageList() {
        return isImageDraft();
    }

    /** A PDF made from images that keeps its pages' images. */
    public boolean hasPageImages() {
        return isPdf() && !TextUtils.isEmpty(imagesJson);
    }

    /** Neither a PDF, an image nor an image draft: an office or other document. */
    public boolean isOther() {
        // A record with no extension, that is with no path or name, counts as other unless
        // imagesJson is set.
        return !isPdf() && !isImage() && !isImageDraft();
    }

    /** Made in this app from imported images, not found on storage. */
    public boolean isImported() {
        // Any nonzero source counts as imported, not just one value.
        return source != 0;
    }

    /** A file of another app (a content uri), not one on this device's storage. */
    public boolean isExternal() {
        // An empty path also counts as external.
        return !isLocalFile();
    }

    /** Folders and deleted records are left out of counts. */
    public boolean isExcluded() {
        // isFolder asks the file system on every call.
        return deleted || isFolder();
    }

    /**
     * Only the encrypted flag counts here, unlike isProtected, which also counts the app's lock
     * and hasPassword.
     */
    public boolean needsPassword() {
        return encrypted;
    }

    public boolean isImage() {
        String ext = extension();
        return "jpg".equals(ext) || "jpeg".equals(ext) || "png".equals(ext) || "webp".equals(ext)
                || "bmp".equals(ext) || "gif".equals(ext) || "heic".equals(ext);
    }

    public boolean isFolder() {
        return !TextUtils.isEmpty(path) && getFile().isDirectory();
    }

    /** A file on this device's storage, not a content uri of another app. */
    public boolean isLocalFile() {
        // Only the content: prefix marks a path as not local; a file: string still counts as
        // local.
        return !TextUtils.isEmpty(path) && !path.startsWith("content:");
    }

    public boolean isLocal() {
        return isLocalFile();
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    /** Locked with a password: by the app's lock (isProtected), on import, or found encrypted. */
    public boolean isProtected() {
        return isProtected || hasPassword || encrypted;
    }

    /** A PDF (type 2 or 4) whose details are not read yet. */
    public boolean isPending() {
        // Types other than 2 and 4 are never pending.
        return (type == 2 || type == 4) && !isReady();
    }

    /** The file exists and its details were read. */
    public boolean isReady() {
        // Both must hold: details without the file, or the file without details, is not ready.
        return !TextUtils.isEmpty(settingsJson) && getFile().exists();
    }

    /** The record points at a file that exists and can be read. */
    public boolean isValid() {
        File file = getFile();
        return !TextUtils.isEmpty(path) && file.exists() && file.canRead();
    }

    public boolean isVerified() {
        return isValid();
    }

    /** Deleted records and missing files are skipped. */
    public boolean isSkipped() {
        // Also true for an empty path, since its file never exists.
        return deleted || !getFile().exists();
    }

    /** A draft whose PDF was not written yet. */
    public boolean isUnsaved() {
        // An empty path counts as unsaved without asking storage.
        return TextUtils.isEmpty(path) || !getFile().exists();
    }

    /** Its pages were picked as images (a select type is set), so a save writes them again. */
    public boolean hasPendingChanges() {
        if (TextUtils.isEmpty(settingsJson)) return false;
        try {
            // A missing s_type counts as 0, and settings that do not parse count as no change.
            return new org.json.JSONObject(settingsJson).optInt("s_type", 0) != 0;
        } catch (org.json.JSONException e) {
            return false;
        }
    }

    /** A document of one page. */
    public boolean isSingle() {
        // A page count of 0, as when nothing has been read yet, is not single.
        return pageCount == 1;
    }

    /** Size is not shown for files that are not on this device or not readable. */
    public boolean isSizeHidden() {
        // A storage path alone keeps the size shown, even when the file cannot be read.
        return TextUtils.isEmpty(storagePath) && !isValid();
    }
}
