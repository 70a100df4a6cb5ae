/*
 * Handles one conversion event for the fragment. It updates or dismisses the progress dialog. Once
 * every page is done with a non-empty result, it appends the page files written to disk to the
 * document's items, then saves and reopens the document. When the counts are not both positive, a
 * result starting with a fixed prefix dismisses the dialog and shows an operation-failed message.
 * Any exception in run is caught and printed, so that event is dropped.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.frag;

import android.text.TextUtils;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import database.DatabaseHelper;
import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog;
import model.PdfFileItem;
import store.PdfFileStore;

public final class ConversionRunnable implements Runnable {
    public final BasePdfFragmentClosure4 listener;
    public final int done;
    public final int total;
    public final Object result;

    public ConversionRunnable(BasePdfFragmentClosure4 conversionListener, int out, int progress, Object o) {
        this.listener = conversionListener;
        this.done = out;
        this.total = progress;
        this.result = o;
    }

    @Override
    public final void run() {
        try {
            // A null or emptied page list only closes the dialog; a repeat completion event after
            // the list is cleared lands here.
            if (this.listener.pages == null || this.listener.pages.isEmpty()) {
                this.listener.fragment.progressDialog.dismiss();
            } else if (done > 0 && this.total > 0) {
                // The percent is done/total times 100, truncated by the int cast: 3 of 4 gives 75
                // and 1 of 3 gives 33.
                this.listener.fragment.progressDialog.updateProgress((int) (((1.0f * ((float) this.done)) / ((float) this.total)) * 100.0f), StringDecoder.decode("KA==", "rGSQ2s7e") + this.done + StringDecoder.decode("Lw==", "TUo8TllB") + this.total + StringDecoder.decode("KQ==", "883wp4YV"));
                // Completion needs done to equal total exactly; a null result throws here and is
                // caught below.
                if (this.done == this.total && !TextUtils.isEmpty(this.result.toString())) {
                    this.listener.fragment.progressDialog.dismiss();
                    ArrayList<PdfFileItem> items = PdfFileStore.parseItems(this.listener.pdfDocument.itemsData);
                    // With mode zero no pages are added, but items are still reserialized and
                    // saved.
                    if (PdfFileStore.resolveMode(this.listener.pdfDocument.mode) != 0) {
                        // Add every page file that was written out to the document's items
                        for (int i = 0; i < this.listener.pages.size(); i++) {
                            // Page index i maps to number i + 1, so the first page fills the
                            // pattern with 1.
                            String outputPath = String.format(Locale.ENGLISH, this.listener.outputPattern, new Object[]{Integer.valueOf(i + 1)});
                            File outputFile = new File(outputPath);
                            // Pages whose file was never written are skipped.
                            if (outputFile.exists()) {
                                long ts = System.currentTimeMillis();
                                // One timestamp is used for both times; the page index is added to
                                // it for the id so items made in the same millisecond differ.
                                PdfFileItem item = new PdfFileItem(ts + i, outputFile.getName(), outputPath, ts, ts);
                                long length = outputFile.length();
                                StringDecoder.decode("B2E9ZWFkX0YWYT1tPW4kPkY+CmEmZTZyUGdVZRx0az4+", "p4k218rU");
                                StringDecoder.decode("P2ktZWdpLGU6", "Ppuafy91");
                                synchronized (SyncLock.class) {}
                                item.size = length;
                                item.typeFlag = 1;
                                item.stateFlag = 1;
                                items.add(item);
                            }
                        }
                    }
                    // Clearing before saving makes later events for this listener take the
                    // empty-list branch.
                    this.listener.pages.clear();
                    this.listener.pdfDocument.itemsData = PdfFileStore.serializeItems(items);
                    this.listener.pdfDocument.updateTime = System.currentTimeMillis();
                    // The document is stored with its new items and time before the editor is
                    // opened with it.
                    DatabaseHelper.updateDocument(this.listener.fragment.k(), this.listener.pdfDocument);
                    BasePdfFragment.openImportEditor(this.listener.fragment, this.listener.pdfDocument);
                }
            } else if (!TextUtils.isEmpty(this.result.toString()) && this.result.toString().startsWith(StringDecoder.decode("IHI8b0M6", "BVPz1RGj"))) {
                this.listener.fragment.progressDialog.dismiss();
                MessageDialog.showMessageDialog(this.listener.fragment.k(), "", this.listener.fragment.r().getString(R.string.operation_failed), false, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
