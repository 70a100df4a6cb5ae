package export;

import lib.android.wps.wp.control.PrintWord;
import lib.android.wps.wp.control.Word;

/**
 * Posted after a zoom of the Word view's page mode: lays the pages out again at the new zoom,
 * marks them ready and drawn, and repaints the view. Kind says which layout: 2 is the page
 * layout (r).
 */
public final class ExportImageTask implements Runnable {

	public final Word word;
	public final int kind;

	public ExportImageTask(Word word, int kind) {
		this.word = word;
		this.kind = kind;
	}

	@Override
	public void run() {
		// Any kind other than 2 takes the other layout, q.
		PrintWord layout = kind == 2 ? word.r : word.q;
		// With no layout, the zoom flag is still cleared and the view repainted.
		if (layout != null) {
			layout.relayout();
			layout.ready = true;
			layout.drawn = true;
		}
		word.setExportImageAfterZoom(false);
		// postInvalidate may be called from a thread other than the UI thread.
		word.postInvalidate();
	}
}
