/*
 * A centred dialog for renaming a file or choosing a name. The user's choice is reported through
 * `NameListener.onRenamed(name, path)`. The constructor derives the file extension from the path.
 * `onCreate` builds the input field with a filename filter, clear, cancel, confirm and Done-key
 * handlers, and brings up the keyboard when the dialog shows. `confirm()` validates the entered
 * name against existing files and records, then takes one of three routes. It can report the name
 * only, report it without touching the file, or rename the file on disk and update the shared path
 * list in `AdLoadState`. The dialog closes through `dismiss()`, which hides the keyboard first.
 * Every rejection shows a toast and leaves the dialog open.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.util.HashMap;

import app.image.io.StorageHelper;
import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileNameFilter;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import keyboard.KeyboardUtils;
import app.export.DebugLog;
import model.FileItem;
import permission.PermissionChecker;
import app.files.store.FileRecordStore;
import events.DelayedRunnable;
import app.dispatch.StringUtils;

public final class RenameDialog2 extends Dialog implements DialogInterface.OnShowListener {
    /**
     * When true, `confirm` reports the chosen name with an empty path and never renames a file on
     * disk.
     */
    public boolean returnNameOnly = false;
    public String originalName = "";
    public String filePath = "";
    /**
     * Always overwritten by the constructor, so this initial value is never used by `confirm`.
     */
    public String extension = StringDecoder.decode("NWRm", "71EBXWEz");
    public final boolean canceledOnTouchOutside;
    public final NameListener listener;
    public AppCompatEditText inputField;
    /**
     * Set from the constructor argument (`item.isUnsaved()` in the `FileItem` form). When true and
     * the name changed, `confirm` reports the name without renaming a file.
     */
    public boolean skipFileCreate = false;
    public final Context context;

    public RenameDialog2(Context context, FileItem item, NameListener listener) {
        // Convenience form taking name, path and the unsaved flag from a `FileItem`.
        this(context, item.name, item.path, item.isUnsaved(), listener);
    }

    public RenameDialog2(Context context, String name, String path, boolean skipFileCreate, NameListener listener) {
        super(context, 2131951929);
        this.context = context;
        this.canceledOnTouchOutside = true;
        this.originalName = name;
        this.filePath = path;
        this.skipFileCreate = skipFileCreate;
        this.listener = listener;
        String targetExtension = FileUtils2.targetExtension;
        String extension = "";
        // The extension is the text after the last separator found by `lastIndexOf`. It is used
        // only when that separator is not the first character and not the last. For example, a
        // separator at index 5 in a 9-character path gives the characters at 6 to 8. A null path,
        // or a separator at index 0 or at the end, gives an empty extension.
        if (path != null) {
            int lastIndexOf = path.lastIndexOf(StringDecoder.decode("Lg==", "QZKjLGZT"));
            if (lastIndexOf > 0 && lastIndexOf + 1 < path.length()) {
                extension = path.substring(lastIndexOf + 1);
            }
        }
        this.extension = extension;
    }

    public void confirm() {
        // Surrounding spaces are trimmed, so an input of only spaces counts as empty.
        String newName = this.inputField.getText().toString().trim();
        if (TextUtils.isEmpty(newName)) {
            // With an empty input in name-only mode, an existing file at `filePath` blocks the
            // choice with a toast. Otherwise the hint text, if any, is reported as the name and
            // the dialog closes. An empty `filePath` does nothing and keeps the dialog open.
            if (this.returnNameOnly) {
                if (!TextUtils.isEmpty(this.filePath)) {
                    File file = new File(this.filePath);
                    if (file.exists()) {
                        Context context = this.context;
                        MessageUtils.postToast(context, context.getResources().getString(2131886146));
                    } else {
                        if (!TextUtils.isEmpty(this.inputField.getHint())) {
                            String hintName = this.inputField.getHint().toString().trim();
                            this.listener.onRenamed(hintName, "");
                        }
                        this.dismiss();
                    }
                }
            } else {
                // An empty input outside name-only mode simply closes the dialog without calling
                // the listener.
                this.dismiss();
            }
        } else if (!TextUtils.equals(this.originalName, newName)) {
            String path = this.filePath;
            HashMap fileMap = FileUtils.cache;
            // parent directory of the current file, keeping "/" for files at the root
            String parentDir = null;
            if (path != null) {
                int slashIndex = path.lastIndexOf("/");
                if (slashIndex >= 0) {
                    // For "/storage/Docs/x", `lastIndexOf("/")` is 13, giving "/storage/Docs". For
                    // a root file like "/x", index 0 keeps "/" rather than producing an empty
                    // string.
                    parentDir = path.substring(0, slashIndex == 0 ? slashIndex + 1 : slashIndex);
                }
            }
            // Target is parent, separator, new name, the decoded separator and the extension found
            // in the constructor.
            String targetPath = parentDir
                    + File.separator
                    + newName
                    + StringDecoder.decode("Lg==", "1Islb9ur")
                    + this.extension;
            StringDecoder.decode("CDFmMVQ-dT5yPkQ-Cz5GPn8-Wz5SbhN3SXAzdAU9", "u88WjKqO");
            synchronized (SyncLock.class) {
            }
            // A name that already exists at the target shows a toast and returns without
            // dismissing, so the user can edit the name again.
            if (StringUtils.fileExists(targetPath)) {
                Context context = this.context;
                MessageUtils.postToast(context, context.getResources().getString(2131886146));
            } else {
                // Name-only mode reports the new name with an empty path; the dialog is dismissed
                // below.
                if (this.returnNameOnly) {
                    this.listener.onRenamed(newName, "");
                } else if (!this.skipFileCreate) {
                    // A stored record already using the target path blocks the rename. The early
                    // return keeps the dialog open.
                    if (FileRecordStore.findRecordByPath(this.context, targetPath) != null) {
                        Context context = this.context;
                        MessageUtils.postToast(context, context.getResources().getString(2131886146));
                        return;
                    }

                    String oldPath = this.filePath;
                    String newParentDir = null;
                    if (oldPath != null) {
                        int slashIndex = oldPath.lastIndexOf("/");
                        if (slashIndex >= 0) {
                            newParentDir = oldPath.substring(0, slashIndex == 0 ? slashIndex + 1 : slashIndex);
                        }
                    }
                    // Built the same way as `targetPath` above, so the rename goes to the path
                    // that was just checked.
                    String newPath = newParentDir
                            + File.separator + newName + StringDecoder.decode("Lg==", "UkJ9Mvmm") + this.extension;
                    boolean isRenamed = FileUtils.renameFile(this.context, this.filePath, newPath);
                    StringDecoder.decode("HWUWYSVldGkgZT5pVGwXZ38-W3IJbhdtDFI3cxhsJiByIA==", "n2OxH2lx");
                    DebugLog.log();
                    // On success, the old path's lowercase form is added to `removedPaths` and the
                    // new path's lowercase form is taken out, so the lookups ignore case. Both
                    // paths are then passed to `StorageHelper.scanFilePaths`. Finally, the
                    // listener receives the new name and the full new path.
                    if (isRenamed) {
                        AdLoadState loadState = AdLoadState.getInstance(this.context);
                        String renamedPath = this.filePath;
                        if (!loadState.removedPaths.contains(renamedPath.toLowerCase())) {
                            loadState.removedPaths.add(renamedPath.toLowerCase());
                        }
                        if (loadState.removedPaths.contains(newPath.toLowerCase())) {
                            loadState.removedPaths.remove(newPath.toLowerCase());
                        }

                        StorageHelper storageHelper = StorageHelper.getInstance();
                        Context state = loadState.context;
                        String[] paths = new String[]{renamedPath, newPath};
                        storageHelper.getClass();

                        StorageHelper.scanFilePaths(state, paths);
                        this.listener.onRenamed(newName, newPath);

                    } else {
                        AdLoadState.getInstance(this.context).getClass();
                        // A failed rename shows a toast and keeps the dialog open only when the
                        // permission is not reported lost and the access check passes. Otherwise a
                        // `DelayedRunnable` with code 20 is posted for 350 ms later, and the
                        // dialog is then dismissed.
                        boolean hasOldRecord = AdLoadState.safUtil.isPermissionLost(this.filePath);
                        boolean checkPassed = PermissionChecker.hasFileAccess(this.context)
                                || this.filePath.contains(StringDecoder.decode("O20PZx10IHA3ZnZwPGYXb1x2InJCZT0uX3AodDhwFGZ8cApmHWQmdDxy", "5OWpfVSx"));
                        if (!hasOldRecord && checkPassed) {
                            Context context = this.context;
                            MessageUtils.postToast(context, context.getResources().getString(2131886714));
                            return;
                        }
                        this.inputField.postDelayed(new DelayedRunnable(this, 20), 350L);
                    }
                } else {
                    // Reached when `skipFileCreate` is true: the name is reported with an empty
                    // path and no file is renamed.
                    this.listener.onRenamed(newName, "");
                }
                this.dismiss();
            }
        } else {
            // An unchanged name is reported only in name-only mode; in every mode the dialog then
            // closes.
            if (this.returnNameOnly) {
                this.listener.onRenamed(newName, "");
            }
            this.dismiss();
        }
    }

    @Override
    public final void dismiss() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.inputField.getContext().getSystemService(StringDecoder.decode("Gm4ndUBfFWU4aBVk", "nAsW4xL7"));
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(this.inputField.getApplicationWindowToken(), 0);
        }
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131558514);
        // Non-cancelable, with the outside-touch setting applied afterwards from the field fixed
        // to true in the constructor.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // `ADJUST_RESIZE` lets the window shrink when the keyboard opens, so the field and buttons
        // stay visible.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.inputField = findViewById(2131362416);
        this.inputField.setText(this.originalName);

        AppCompatEditText editText = this.inputField;
        try {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
        } catch (Exception ignored) {
        }

        if (!TextUtils.isEmpty(this.inputField.getText().toString())) {
            // The whole prefilled name is selected, so the first keystroke replaces it.
            this.inputField.setSelection(0, this.inputField.getText().length());
        }

        final AppCompatImageView clearButton = findViewById(2131362415);
        clearButton.setOnClickListener(new ClearSearchListener(this, clearButton));
        // Every edit passes through `FileNameFilter` before it reaches the field.
        InputFilter[] filters = new InputFilter[]{new FileNameFilter()};
        this.inputField.setFilters(filters);
        this.inputField.addTextChangedListener(new SearchTextWatcher(this, clearButton));

        final TextView positiveButton = findViewById(2131362417);
        final TextView negativeButton = findViewById(2131362414);
        negativeButton.setOnClickListener(new NegativeButtonListener(this));
        positiveButton.setOnClickListener(new PositiveButtonListener(this));
        this.inputField.setOnEditorActionListener(new EnterKeyListener(this));
        // The dialog registers itself as its own show listener, so the keyboard is requested once
        // the window is visible.
        this.setOnShowListener(this);
    }

    /**
     * `onRenamed` receives the chosen name and, only after an on-disk rename, the new full path;
     * all other routes pass an empty string.
     */
    public interface NameListener {
        void onRenamed(String name, String path);

        void onNameChosen(String filePath);
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        KeyboardUtils.showKeyboard(this.getContext());
    }
}
