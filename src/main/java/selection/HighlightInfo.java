package selection;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import document.Document;

/** The text selection of a document view: from selectStart to selectEnd in its document. */
public class HighlightInfo {

	public View view;
	public Object paint;
	public final List<Object> ranges = new ArrayList<>();
	/**
	 * -1 while no range is chosen.
	 */
	public int selectedIndex = -1;
	public Document document;
	public long selectStart;
	public long selectEnd;
	public Rect bounds;

	public HighlightInfo(View view, Document document) {
		this.view = view;
		this.document = document;
	}

	public long getSelectStart() {
		return selectStart;
	}

	public long getSelectEnd() {
		return selectEnd;
	}

	/** The selected text; empty when nothing is selected. */
	public String getSelectedText() {
		// Equal ends mean an empty selection.
		if (document == null || selectStart == selectEnd) {
			return "";
		}
		// A backward selection has its start after its end, and min and max put them in order: 40
		// to 12 reads as 12 to 40.
		return document.substring(Math.min(selectStart, selectEnd), Math.max(selectStart, selectEnd));
	}
}
