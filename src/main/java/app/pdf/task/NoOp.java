/*
 * Operation carrying no data that only calls the native writeNoOp, where a null result counts as
 * success.
 */
package app.pdf.task;

import app.jaldetro.PageOperation;

import lib.pdfeditor.view.MuPDFCore;

public final class NoOp implements PageOperation {
    @Override
    public void finish() {
    }

    @Override
    public boolean apply(MuPDFCore.NativeHandle native_core) {
        Boolean ok = native_core.writeNoOp();
        return (null == ok || ok);
    }
}
