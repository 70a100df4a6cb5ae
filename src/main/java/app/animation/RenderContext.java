package app.animation;

import app.layout.TextFitter;
import spreadsheet.model.SheetModel;

// What a sheet's grid is drawn with: the sheet, the zoom, the first visible row/column fit and where
// the cell area starts past the row and column headers.
public final class RenderContext
{
	// The sheet on screen.
	public SheetModel sheet;
	
	// The spreadsheet view the sheet is drawn in (its control takes the view's actions).
	public lib.android.wps.ss.control.Spreadsheet view;
	
	// Zoom factor applied to the sheet's widths and heights.
	public float scale = 1.0f;
	
	// Which rows and columns the viewport starts at, and how much of the first one shows.
	public TextFitter fitter = new TextFitter();
	
	// Horizontal axis: start is the x where the first column begins (the width of the row headers).
	public Axis columnAxis = new Axis();
	
	// Vertical axis: start is the y where the first row begins (the height of the column headers).
	public Axis rowAxis = new Axis();
	
	/**
	 * One axis of the grid; only the offset where its cells begin is kept.
	 */
	public static final class Axis
	{
		/**
		 * Where the cells begin along this axis, past the headers. It stays 0 until set, which
		 * puts the first cells at the edge.
		 */
		public float start;
	}
}
