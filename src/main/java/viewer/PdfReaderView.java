package viewer;

/**
 * A drawing (picture or chart shape) anchored to a spreadsheet cell: the sheet keeps it in its
 * drawings list and disposes it when the cell record is cleared.
 */
public class PdfReaderView {
    /**
     * Holds nothing to release, so disposing twice does no harm.
     */
    public void dispose() {
    }
}
