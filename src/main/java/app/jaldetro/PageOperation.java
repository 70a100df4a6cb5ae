/*
 * A recorded drawing step that is applied to a native page and then finished.
 */
package app.jaldetro;

import lib.pdfeditor.view.MuPDFCore;

public interface PageOperation
{
    boolean apply(MuPDFCore.NativeHandle pageBuilder);

    void finish();
}
